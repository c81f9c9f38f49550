/*
 * Sends a like on a reward and reports completion to the RewardPariseView given at construction.
 * The map is passed through RSAHandler.handleRSA and the Api call is enqueued asynchronously.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.mvp.view.RewardPariseView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class RewardParisePresenter {
    private RewardPariseView rewardPariseView;

    public RewardParisePresenter( RewardPariseView rewardPariseView) {
        this.rewardPariseView = rewardPariseView;
    }

    /**
     * likeUserId, awardType and habitId are sent as LIKE_USER_ID, AWARD_TYPE and HABIT_ID beside
     * USER_ID from AppConstant. Success calls onPariseReward with nothing from the response;
     * failure forwards the message to onFail.
     */
    public void pariseReward(String likeUserId, String awardType, String habitId) {
        Api api = RetrofitManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("LIKE_USER_ID", likeUserId);
        map.put("AWARD_TYPE", awardType);
        map.put("HABIT_ID", habitId);
        api.pariseReward(RSAHandler.handleRSA(map))
                .enqueue(new BaseCallback<BaseEntity>() {
                    @Override
                    public void onSuc(Response<BaseEntity> response) {
                        rewardPariseView.onPariseReward();
                    }

                    @Override
                    public void onFail(String msg) {
                        rewardPariseView.onFail(msg);
                    }
                });

    }

}
