/*
 * Fetches activity data for a CampaignView through two endpoints that take the same parameters:
 * the current user id and an activity id. getCampaign calls getActivityDetail and delivers an
 * ActivityDetailBean to onGetCampaign. getCampaign1 calls challengeActivity and delivers a
 * ChallengeActivityBean to onGetCampaign1. Both report errors to the same onFail, so the callback
 * alone does not show which request failed.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.ActivityDetailBean;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.ChallengeActivityBean;
import com.zenvitia.habit.mvp.view.CampaignView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;

import java.util.HashMap;

import retrofit2.Response;

public class CampaignPresenter {


    private CampaignView campaignView;

    public CampaignPresenter(CampaignView campaignView) {
        this.campaignView = campaignView;
    }

    public void getCampaign(String activityId) {

        Api api = RetrofitManager.getInstance();
        HashMap hashMap = new HashMap();
        hashMap.put("USER_ID", AppConstant.USER_ID);
        hashMap.put("ACTIVITY_ID", activityId);
        api.getActivityDetail(RSAHandler.handleRSA(hashMap)).enqueue(new BaseCallback<BaseEntity<ActivityDetailBean>>() {
            @Override
            public void onSuc(Response<BaseEntity<ActivityDetailBean>> response) {
                // Only the data field of the body is passed on, and the wrapper's other fields are
                // dropped.
                campaignView.onGetCampaign(response.body().getData());
            }

            @Override
            public void onFail(String msg) {
                campaignView.onFail(msg);
            }
        });
    }

    public void getCampaign1(String activityId) {
        Api api = RetrofitManager.getInstance();
        HashMap hashMap = new HashMap();
        hashMap.put("USER_ID", AppConstant.USER_ID);
        hashMap.put("ACTIVITY_ID", activityId);
        api.challengeActivity(RSAHandler.handleRSA(hashMap)).enqueue(new BaseCallback<BaseEntity<ChallengeActivityBean>>() {
            @Override
            public void onSuc(Response<BaseEntity<ChallengeActivityBean>> response) {
                campaignView.onGetCampaign1(response.body().getData());
            }

            @Override
            public void onFail(String msg) {
                campaignView.onFail(msg);

            }
        });
    }


}
