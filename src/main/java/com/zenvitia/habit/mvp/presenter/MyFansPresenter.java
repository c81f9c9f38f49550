/*
 * Loads pages of fans or of followed users for the current user and hands the FansResponseBean to
 * a MyFansView. getMyFans and getFollow build the same map of USER_ID, page and rows and send it
 * through RSAHandler.handleRSA. The only difference is the endpoint: getMyFans or myFollow.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.FansResponseBean;
import com.zenvitia.habit.mvp.view.MyFansView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class MyFansPresenter {
    private MyFansView myFansView;

    public MyFansPresenter(MyFansView myFansView) {
        this.myFansView = myFansView;
    }

    public void getMyFans(int page, int rows) {
        Api api = RetrofitManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("PAGE", page + "");
        map.put("ROWS", rows + "");
        api.getMyFans(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<FansResponseBean>>() {
            @Override
            public void onSuc(Response<BaseEntity<FansResponseBean>> response) {
                myFansView.onGetFans(response.body().getData());
            }

            @Override
            public void onFail(String msg) {
                myFansView.onFail(msg);
            }
        });
    }

    /**
     * The reply goes to the same onGetFans as getMyFans, so the callback gives no sign of which
     * list arrived. The view must keep track of which request it made. If both calls are made
     * without waiting, their replies can arrive in either order.
     */
    public void getFollow(int page, int rows) {
        Api api = RetrofitManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("PAGE", page + "");
        map.put("ROWS", rows + "");
        api.myFollow(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<FansResponseBean>>() {
            @Override
            public void onSuc(Response<BaseEntity<FansResponseBean>> response) {
                myFansView.onGetFans(response.body().getData());
            }

            @Override
            public void onFail(String msg) {
                myFansView.onFail(msg);
            }
        });
    }
}
