/*
 * Sends a like for one habit-development entry on behalf of the current user and reports to a
 * CirclePariseView. The request map holds USER_ID and HABIT_DEVELOP_ID and goes through
 * RSAHandler.handleRSA before the asynchronous call. Success calls onParise with no data, and
 * failure forwards the message to onFail.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.mvp.view.CirclePariseView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;

import java.util.HashMap;

import retrofit2.Response;

public class CircleParisePresenter {

    private CirclePariseView circlePariseView;

    public CircleParisePresenter(CirclePariseView circlePariseView) {
        this.circlePariseView = circlePariseView;
    }

    public void pariseCircle(String habitDevelopId){

        Api api= RetrofitManager.getInstance();
        HashMap hashMap=new HashMap();
        hashMap.put("USER_ID", AppConstant.USER_ID);
        hashMap.put("HABIT_DEVELOP_ID", habitDevelopId);

        api.DianZan(RSAHandler.handleRSA(hashMap)).enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                circlePariseView.onParise();
            }

            @Override
            public void onFail(String msg) {
                circlePariseView.onFail(msg);
            }
        });
    }

    public void canclePariseCircle(){

    }
}
