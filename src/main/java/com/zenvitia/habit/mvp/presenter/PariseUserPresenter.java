/*
 * Sends a like from the current user to another user and tells a PariseUserView whether it went
 * through. pariseUser puts USER_ID and the other user's id, under OTHER_ID, in a map and passes it
 * through RSAHandler.handleRSA to pariseUser. On success it calls onPariseUser with no data, and
 * on failure it calls onFail with the message.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.mvp.view.PariseUserView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class PariseUserPresenter {
    private PariseUserView pariseUserView;

    public PariseUserPresenter(PariseUserView pariseUserView) {
        this.pariseUserView = pariseUserView;
    }

    public void pariseUser(String id) {
        Api api = RetrofitManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("OTHER_ID", id);
        api.pariseUser(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity>() {
            @Override
            public void onSuc(Response<BaseEntity> response) {
                pariseUserView.onPariseUser();
            }

            @Override
            public void onFail(String msg) {
                pariseUserView.onFail(msg);
            }
        });
    }
}
