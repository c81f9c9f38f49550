/*
 * Fetches the current user's unread message count and passes it to a MsgUnReadView as an int.
 * getUnreadCount sends only USER_ID, through RSAHandler.handleRSA, to getUnReadCount.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.mvp.view.MsgUnReadView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class MsgUnReadPresenter {

    private MsgUnReadView msgUnReadView;

    public MsgUnReadPresenter(MsgUnReadView msgUnReadView) {
        this.msgUnReadView = msgUnReadView;
    }

    public void getUnreadCount() {
        // No request is made unless USER_ID is set. A null id returns here, and so does an empty
        // or all-space id (trim leaves length 0). In those cases the view is not called.
        if (AppConstant.USER_ID == null) {
            return;
        }
        if (AppConstant.USER_ID.trim().length() == 0) {
            return;
        }
        Api api = RetrofitManager.getInstance();
        Map<String, Object> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        api.getUnReadCount(RSAHandler.handleRSA((Map) map)).enqueue(new BaseCallback<BaseEntity<Integer>>() {

            @Override
            public void onSuc(Response<BaseEntity<Integer>> response) {
                // The Integer data is unboxed to a primitive int here before it reaches the view.
                int unread = response.body().getData();
                msgUnReadView.onGetUnReadCount(unread);
            }

            @Override
            public void onFail(String msg) {
            }

        });
    }
}
