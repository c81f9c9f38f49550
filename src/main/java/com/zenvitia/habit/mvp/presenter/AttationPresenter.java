/*
 * Sends follow and unfollow requests for another user and reports the outcome to an AttationView.
 * Each method builds a parameter map holding the current user from AppConstant.USER_ID and the
 * target user, passes it through RSAHandler.handleRSA, and enqueues the Retrofit call so it runs
 * asynchronously. On success, the list position given by the caller is handed back unchanged so
 * the view can update that row. Failures forward the message to onFail.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.mvp.view.AttationView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;

import java.util.HashMap;

import retrofit2.Response;

public class AttationPresenter {


    private AttationView attationView;

    public AttationPresenter(AttationView attationView) {
        this.attationView = attationView;
    }


    //关注
    public void addAttation(String userFollowPerson,int position) {

        Api api = RetrofitManager.getInstance();
        HashMap hashMap = new HashMap();
        hashMap.put("USER_ID", AppConstant.USER_ID);
        hashMap.put("USER_FOLLOW_PERSON", userFollowPerson);
        api.GuanZhu(RSAHandler.handleRSA(hashMap)).enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                // The position is captured when the call is made, so the view must still map it to
                // the same row when the response arrives.
                attationView.onAddAttation(position);
            }

            @Override
            public void onFail(String msg) {
                attationView.onFail(msg);
            }
        });
    }

    //取消关注
    public void cancleAttation(String userFollowPerson,int position) {

        Api api = RetrofitManager.getInstance();
        HashMap hashMap = new HashMap();
        hashMap.put("USER_ID", AppConstant.USER_ID);
        hashMap.put("USER_FOLLOW_PERSON", userFollowPerson);
        api.CancleGuanZhu(RSAHandler.handleRSA(hashMap)).enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                attationView.onCancleAttation(position);
            }

            @Override
            public void onFail(String msg) {
                attationView.onFail(msg);
            }
        });
    }

}
