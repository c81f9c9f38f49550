/*
 * Posts a comment on a reward and notifies the RewardCommentView when the server call finishes;
 * only the view reference is kept between calls.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.mvp.view.RewardCommentView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class RewardCommentPresenter {
    private RewardCommentView rewardCommentView;

    public RewardCommentPresenter(RewardCommentView rewardCommentView) {
        this.rewardCommentView = rewardCommentView;
    }

    /**
     * All five arguments and USER_ID go into the map as given, with no empty checks, so a null
     * argument is still stored as a null value. Success calls onCommentReward without reading the
     * body; failure passes its message to onFail.
     */
    public void commentReward(String commentUserId, String awardType, String habitId, String content, String awardCommentId) {
        Api api = RetrofitManager.getInstance();
        Map<String, Object> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("COMMENT_USER_ID", commentUserId);
        map.put("AWARD_TYPE", awardType);
        map.put("HABIT_ID", habitId);
        map.put("CONTENT", content);
        map.put("AWARD_COMMENT_ID", awardCommentId);
        api.commentReward(RSAHandler.handleRSA(map))
                .enqueue(new BaseCallback<BaseEntity>() {
                    @Override
                    public void onSuc(Response<BaseEntity> response) {
                        rewardCommentView.onCommentReward();
                    }

                    @Override
                    public void onFail(String msg) {
                        rewardCommentView.onFail(msg);
                    }
                });
    }
}
