/*
 * Fetches membership pricing for the current user and passes the decoded MemberPayBean to the
 * VipPriceListView held from construction.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.MemberPayBean;
import com.zenvitia.habit.mvp.view.VipPriceListView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class VipPriceListPresenter {
    private VipPriceListView vipPriceListView;

    public VipPriceListPresenter( VipPriceListView vipPriceListView) {
        this.vipPriceListView = vipPriceListView;
    }

    /**
     * Takes no arguments: SIGN is fixed to "2" and USER_ID is read from AppConstant at call time.
     * The map goes through RSAHandler.handleRSA; success hands getData() to onGetVipPriceList, and
     * the failure callback makes no call on the view.
     */
    public void getVipPriceList() {
        Api api = RetrofitManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("SIGN","2");
        map.put("USER_ID", AppConstant.USER_ID);

        api.getVipPriceList(RSAHandler.handleRSA(map))
                .enqueue(new BaseCallback<BaseEntity<MemberPayBean>>() {
                    @Override
                    public void onSuc(Response<BaseEntity<MemberPayBean>> response) {
                        vipPriceListView.onGetVipPriceList(response.body().getData());
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

}
