/*
 * Requests the NewsDetail for one user message. getMessageDetail puts the id under
 * USER_MESSAGE_ID, passes the map through RSAHandler.handleRSA and enqueues the call on the
 * NewsDetail endpoint with a BaseCallback.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.NewsDetail;
import com.zenvitia.habit.mvp.view.MessageDetailView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.BaseCallback;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class MessageDetailPresenter {
    private MessageDetailView messageDetailView;

    public MessageDetailPresenter(MessageDetailView messageDetailView) {
        this.messageDetailView = messageDetailView;
    }

    public void getMessageDetail(String id) {
        Api api = RetrofitManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("USER_MESSAGE_ID", id);
        // enqueue queues the call asynchronously, so getMessageDetail returns before any reply
        // arrives.
        api.NewsDetail(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<NewsDetail>>() {
            @Override
            public void onSuc(Response<BaseEntity<NewsDetail>> response) {
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }
}
