/*
 * Turns Retrofit callbacks into three overridable hooks by reading the code field of a BaseEntity
 * body. Each default hook does nothing, so a subclass overrides only the ones it needs.
 */
package com.zenvitia.habit.util;

import com.zenvitia.habit.bean.BaseEntity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 重写回调
 */
public class BaseCallback<T extends BaseEntity> implements Callback<T> {


    /**
     * Code "1" goes to onSuc. Code "99" passes the body message to onFail(String). "110" and any
     * other code hand the whole response to onFail(Response). A failed HTTP status or a missing
     * body falls back to the body message or to a fixed failure text.
     */
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful() && response.body() != null) {
            if ("1".equals(response.body().getCode())) {
                onSuc(response);
            } else if ("99".equals(response.body().getCode())) {
                onFail(response.body().getMsg());
            } else if("110".equals(response.body().getCode())){
                onFail(response);
            }else{
                onFail(response);
            }
        } else {
            if (response.body() != null){
                onFail(response.body().getMsg());
            } else {
                onFail("数据获取失败");
            }
        }
    }



    public void onSuc(Response<T> response) {
    }

    public void onFail(Response<T> response) {
    }

    public void onFail(String str) {
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {

        // The checks run in order. UnknownHostException is not a RuntimeException, so the branch
        // before it never takes it, and it gets the same text as ConnectException.
        if (t instanceof SocketTimeoutException) {//判断超时异常,SocketTimeoutException超时异常
            onFail("连接超时");
        } else if(t instanceof ConnectException) //连接异常
        {
            onFail("网络未连接");
        }else if (t instanceof RuntimeException){
            onFail("网络错误");
        }else if ( t instanceof UnknownHostException){
            onFail("网络未连接");

        } else{
            onFail("数据获取失败");
        }

    }
}
