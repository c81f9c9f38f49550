/*
 * Loads the MaximBean for one habit id and gives it to a MaximView. The id goes into the request
 * map, which passes through RSAHandler.handleRSA to the getMaxim endpoint. On success the body's
 * data is passed to onGetMaxim.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.MaximBean;
import com.zenvitia.habit.mvp.view.MaximView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class MaximPresenter {
    private MaximView maximView;

    public MaximPresenter(MaximView maximView) {
        this.maximView = maximView;
    }

    /**
     * The request carries only HABIT_ID, with no user id.
     */
    public void getMaxim(String id) {
        Api api = RetrofitManager.getInstance();
        Map<String,String> map = new HashMap<>();
        map.put("HABIT_ID", id);
        api.getMaxim(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<MaximBean>>() {
            @Override
            public void onSuc(Response<BaseEntity<MaximBean>> response) {
                maximView.onGetMaxim(response.body().getData());
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }
}
