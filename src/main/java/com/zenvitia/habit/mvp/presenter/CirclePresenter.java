/*
 * Handles joining and leaving a circle for the current user and reports to a CircleView. The
 * circle id is not passed in; it is read from the view through getCircleId when each request is
 * built, so the view must already know its circle. Each method sends a map with USER_ID and
 * CIRCLE_ID through RSAHandler.handleRSA and enqueues the call. Results go to the matching onJoin
 * or onOut method, and errors go to onFail.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.mvp.view.CircleView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;

import java.util.HashMap;

import retrofit2.Response;

public class CirclePresenter {

    private CircleView circleView;

    public CirclePresenter(CircleView circleView) {
        this.circleView = circleView;
    }

    //加入公共圈
    public void joinPublicCircle() {


        Api api = RetrofitManager.getInstance();
        HashMap hashMap = new HashMap();
        hashMap.put("USER_ID", AppConstant.USER_ID);
        hashMap.put("CIRCLE_ID", circleView.getCircleId());
        api.joinPublicCircle(RSAHandler.handleRSA(hashMap)).enqueue(new BaseCallback<BaseEntity>() {
            @Override
            public void onSuc(Response<BaseEntity> response) {

                // Joining a public circle hands the body's integral value to the view.
                circleView.onJoinPublicCircle(response.body().getIntegral());
            }

            @Override
            public void onFail(String msg) {
                circleView.onFail(msg);
            }
        });
    }

    //加入私密圈
    public void joinPrivateCircle(String applyPerson) {
        Api api = RetrofitManager.getInstance();
        HashMap hashMap = new HashMap();
        hashMap.put("USER_ID", AppConstant.USER_ID);
        hashMap.put("CIRCLE_ID", circleView.getCircleId());
        // The applyPerson text is sent under the key CONTENT.
        hashMap.put("CONTENT", applyPerson);
        api.joinPrivateCirclee(RSAHandler.handleRSA(hashMap)).enqueue(new BaseCallback<BaseEntity>() {
            @Override
            public void onSuc(Response<BaseEntity> response) {

                circleView.onJoinPrivateCircle();
            }

            @Override
            public void onFail(Response<BaseEntity> response) {
                // On a failed response, the view receives the message carried in the response
                // body.
                super.onFail(response);
                BaseEntity baseEntity = response.body();
                circleView.onFail(baseEntity.getMsg());
            }

            @Override
            public void onFail(String msg) {
                circleView.onFail(msg);
            }
        });
    }

    /*
     * 退出圈子
     * */

    public void outCircle() {

        Api api = RetrofitManager.getInstance();
        HashMap hashMap = new HashMap();
        hashMap.put("USER_ID", AppConstant.USER_ID);
        hashMap.put("CIRCLE_ID", circleView.getCircleId());
        api.outCircle(RSAHandler.handleRSA(hashMap)).enqueue(new BaseCallback<BaseEntity>() {
            @Override
            public void onSuc(Response<BaseEntity> response) {

                circleView.onOutCircle();
            }

            @Override
            public void onFail(String msg) {
                circleView.onFail(msg);
            }
        });
    }
}
