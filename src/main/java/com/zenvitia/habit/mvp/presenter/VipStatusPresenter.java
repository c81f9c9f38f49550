/*
 * Asks the server, through the Retrofit Api from RetrofitManager, for the current user's VIP
 * status and hands the result to the VipStatusView given at construction. getVipStatus builds a
 * one-entry map keyed USER_ID from AppConstant.USER_ID and sends it asynchronously with enqueue.
 * On success it forwards the body's data to the view.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.VipStatusBean;
import com.zenvitia.habit.mvp.view.VipStatusView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @类名: VipStatusPresenter
 * @功能描述: 是否是vip
 */
public class VipStatusPresenter{

    private VipStatusView vipStatusView;

    public VipStatusPresenter(VipStatusView vipStatusView) {
        this.vipStatusView = vipStatusView;
    }

    public void getVipStatus(){

        Api api = RetrofitManager.getInstance();
        HashMap<String,String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        // The parameter map is passed to RSAHandler.handleRSA, and its result becomes the argument
        // of the request.
        Call<BaseEntity<VipStatusBean>> call = api.getVipStatus(RSAHandler.handleRSA(map));
        call.enqueue(new BaseCallback<BaseEntity<VipStatusBean>>() {
            @Override
            public void onSuc(Response<BaseEntity<VipStatusBean>> response) {
                vipStatusView.onGetVipStatus(response.body().getData());
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }
}
