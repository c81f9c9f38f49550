/*
 * Saves changed circle settings and tells a CircleSetView when the server accepts them. The map
 * comes from RetrofitManager.getHashMap rather than a new HashMap. It is filled with the user id,
 * circle id and settings, then goes through RSAHandler.handleRSA before the asynchronous setCircle
 * call.
 */
package com.zenvitia.habit.mvp.presenter;

import android.text.TextUtils;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.mvp.view.CircleSetView;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;

import java.util.Map;

import retrofit2.Response;

public class CircleSetPresenter {

    private CircleSetView circleSetView;

    public CircleSetPresenter(CircleSetView circleSetView) {
        this.circleSetView = circleSetView;
    }


    public void setCircle(String circleId, String images, String circleName, String circlePeople, String circleScore) {

        Map hashMap = RetrofitManager.getHashMap();
        hashMap.put("USER_ID", AppConstant.USER_ID);
        hashMap.put("CIRCLE_ID", circleId);
        // Argument names and keys differ: circleName is sent as CIRCLE_MANAGER, circlePeople as
        // CIRCLE_HABIT_ID and circleScore as CIRCLE_TYPE.
        hashMap.put("CIRCLE_MANAGER", circleName);
        hashMap.put("CIRCLE_HABIT_ID", circlePeople);
        hashMap.put("CIRCLE_TYPE", circleScore);
        // IMAGES is left out entirely when no image string is given, so null and empty are treated
        // alike.
        if (!TextUtils.isEmpty(images)) {
            hashMap.put("IMAGES", images);
        }

        RetrofitManager.getInstance().setCircle(RSAHandler.handleRSA(hashMap)).enqueue(new BaseCallback<BaseEntity>() {
            @Override
            public void onSuc(Response<BaseEntity> response) {
                circleSetView.onCircleSet();
            }

            @Override
            public void onFail(String msg) {
                circleSetView.onFail(msg);
            }
        });

    }
}
