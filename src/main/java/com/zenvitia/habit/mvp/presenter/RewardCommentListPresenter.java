/*
 * Loads one page of reward comments and passes the decoded RewardCommentResponseBean to the
 * RewardCommentListView held from construction. The request map goes through RSAHandler.handleRSA
 * before the Api call is enqueued.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.RewardCommentResponseBean;
import com.zenvitia.habit.mvp.view.RewardCommentListView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class RewardCommentListPresenter {
    private RewardCommentListView rewardCommentListView;

    public RewardCommentListPresenter(RewardCommentListView rewardCommentListView) {
        this.rewardCommentListView = rewardCommentListView;
    }

    /**
     * page and rows become strings by concatenation with "", so page 2 and rows 10 are sent as "2"
     * and "10". awardType and habitId are sent unchanged as AWARD_TYPE and HABIT_ID beside
     * USER_ID. On success the body's data goes to onGetRewardCommentList, and failures reach the
     * view through onFail.
     */
    public void getRewardCommentList( String awardType, String habitId, int page, int rows) {
        Api api = RetrofitManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("AWARD_TYPE", awardType);
        map.put("HABIT_ID", habitId);
        map.put("PAGE", "" + page);
        map.put("ROWS", "" + rows);
        api.getRewardCommentList(RSAHandler.handleRSA(map))
                .enqueue(new BaseCallback<BaseEntity<RewardCommentResponseBean>>() {
                    @Override
                    public void onSuc(Response<BaseEntity<RewardCommentResponseBean>> response) {
                        rewardCommentListView.onGetRewardCommentList(response.body().getData());
                    }

                    @Override
                    public void onFail(String msg) {
                        rewardCommentListView.onFail(msg);
                    }
                });

    }

}
