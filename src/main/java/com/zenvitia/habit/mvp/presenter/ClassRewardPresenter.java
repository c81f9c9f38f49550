/*
 * Requests one page of rewards for a class and reports the data or a failure message to the view.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.ClassRewardResponseBean;
import com.zenvitia.habit.mvp.view.ClassRewardView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;

import java.util.HashMap;

import retrofit2.Response;

public class ClassRewardPresenter {
    private ClassRewardView classRewardView;

    public ClassRewardPresenter(ClassRewardView classRewardView) {
        this.classRewardView = classRewardView;
    }

    /**
     * classId is sent as CIRCLE_ID and the paging values as strings, so page 3 with 10 rows sends
     * "3" and "10".
     */
    public void getClassReward(String classId, int page, int rows){
        Api api = RetrofitManager.getInstance();
        HashMap hashMap = new HashMap();
        hashMap.put("USER_ID", AppConstant.USER_ID);
        hashMap.put("CIRCLE_ID", classId);
        hashMap.put("PAGE", page + "");
        hashMap.put("ROWS", rows + "");
        api.getClassReward(RSAHandler.handleRSA(hashMap)).enqueue(new BaseCallback<BaseEntity<ClassRewardResponseBean>>() {
            @Override
            public void onSuc(Response<BaseEntity<ClassRewardResponseBean>> response) {
                classRewardView.onGetClassReward(response.body().getData());
            }

            @Override
            public void onFail(Response<BaseEntity<ClassRewardResponseBean>> response) {
                // This overload receives a full response. The base handling runs first, and then
                // the message is read from the response body and shown.
                super.onFail(response);
                classRewardView.onFail(response.body().getMsg());
            }

            @Override
            public void onFail(String msg) {
                // The string overload handles failures that carry only a message, which is
                // forwarded unchanged.
                classRewardView.onFail(msg);
            }
        });
    }
}
