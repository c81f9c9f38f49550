/*
 * Submits a description for an award and tells a MiaoShuView whether the server accepted it.
 * commentReward builds a map of the current user, award type, optional habit id and text. It
 * passes the map through RSAHandler.handleRSA to addorupdatams. It then reports either success
 * with no data or failure with a message.
 */
package com.zenvitia.habit.mvp.presenter;

import android.text.TextUtils;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.mvp.view.MiaoShuView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class MiaoShuPresenter {
    private MiaoShuView rewardCommentView;

    public MiaoShuPresenter(MiaoShuView rewardCommentView) {
        this.rewardCommentView = rewardCommentView;
    }

    public void commentReward(String type, String habitId, String content) {
        Api api = RetrofitManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("AWARD_TYPE", type);
        // TextUtils.isEmpty is true for both null and "". In either case HABIT_ID is left out of
        // the request instead of being sent empty.
        if (!TextUtils.isEmpty(habitId)) {
            map.put("HABIT_ID", habitId);
        }
        map.put("DESC", content);
        api.addorupdatams(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity>() {
            @Override
            public void onSuc(Response<BaseEntity> response) {
                rewardCommentView.onMiaoShuComment();
            }

            @Override
            public void onFail(String msg) {
                rewardCommentView.onFail(msg);
            }
        });
    }

}
