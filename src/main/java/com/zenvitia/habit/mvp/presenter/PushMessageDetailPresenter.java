/*
 * Sends two message requests keyed by MESSAGE_ID. Each builds a plain HashMap, passes it through
 * RSAHandler.handleRSA and enqueues the call on the Api from RetrofitManager; the class holds no
 * view and no state.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class PushMessageDetailPresenter {

    public PushMessageDetailPresenter() {
    }

    /**
     * Requests a message's detail using only MESSAGE_ID; neither callback reads the response or
     * the failure message.
     */
    public void getPushMessageDetail(String mesageId) {
        Api api = RetrofitManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("MESSAGE_ID",mesageId);
        api.pushMessageDetail(RSAHandler.handleRSA(map))
                .enqueue(new BaseCallback<BaseEntity>() {
                    @Override
                    public void onSuc(Response<BaseEntity> response) {

                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });

    }

    /**
     * Follows the same pattern but adds USER_ID from AppConstant and calls pushmessageRead instead
     * of pushMessageDetail.
     */
    public void getPushMessageDetail1(String mesageId) {
        Api api = RetrofitManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("MESSAGE_ID",mesageId);
        api.pushmessageRead(RSAHandler.handleRSA(map))
                .enqueue(new BaseCallback<BaseEntity>() {
                    @Override
                    public void onSuc(Response<BaseEntity> response) {

                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });

    }
}
