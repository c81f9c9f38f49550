/*
 * Turns Retrofit callbacks for BaseEntity responses into two hooks: onSuccess when the HTTP call
 * succeeds with a body whose code is "1", and onFail with a message in every other case. Transport
 * failures become fixed Chinese messages chosen by exception type. code and msg keep the last
 * values read from a body so subclasses can inspect them after a hook runs.
 */
package com.zenvitia.habit.net;

import com.zenvitia.habit.bean.BaseEntity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class MyCallback<T extends BaseEntity> implements Callback<T> {
    /**
     * Both stay null until a body is read and are not changed by onFailure.
     */
    private String code;
    private String msg;

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (response.isSuccessful() && body != null){
            msg=body.getMsg();
            code= body.getCode();
            // Only the exact string "1" counts as success; any other code, or a null code, sends
            // the body's msg to onFail.
            if ("1".equals(code)) {
                onSuccess(body);
            }else {
                onFail(msg);
            }
        }else {
            if (body!=null){
                msg = body.getMsg();
                onFail(msg);
            } else {
                onFail("数据获取失败");
            }
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Timeout is tested before connection errors, so each gets its own message; any other
        // RuntimeException gets "网络错误" and anything else the generic text.
        if (t instanceof SocketTimeoutException) {//判断超时异常
            onFail("连接超时");
        } else if (t instanceof ConnectException
                || t instanceof UnknownHostException) {//判断连接异常
            onFail("网络未连接");
        } else if (t instanceof RuntimeException) {
            onFail("网络错误");
        } else {
            onFail("数据获取失败");
        }
    }

    protected abstract void onSuccess(T response);

    public abstract void onFail(String msg);

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
