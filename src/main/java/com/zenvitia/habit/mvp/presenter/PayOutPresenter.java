/*
 * Submits a withdrawal request and reports the server's answer to a PayOutView. payOut puts the
 * current user, amount, type, account number and password in a map and sends it through
 * RSAHandler.handleRSA. It uses a plain Retrofit Callback, so it checks the reply code itself.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.mvp.view.PayOutView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayOutPresenter {
    private PayOutView payOutView;

    public PayOutPresenter(PayOutView payOutView) {
        this.payOutView = payOutView;
    }

    public void payOut(String cash, int type, String account, String pwd) {
        Api api = RetrofitManager.getInstance();
        Map<String, Object> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        // cash + "" keeps a String unchanged but turns null into "null". type becomes its decimal
        // text, so 2 is sent as "2".
        map.put("MONEY", cash + "");
        map.put("TYPE", type + "");
        map.put("NUM", account);
        map.put("PASSWORD", pwd);
        api.payOut(RSAHandler.handleRSA(map)).enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                // A reply counts as done only when the HTTP call succeeded and the code is "1";
                // the view then gets the server's message. Other codes and HTTP errors reach
                // onFail with the body's message if one was parsed, or else the HTTP status
                // message.
                if (response.isSuccessful() && response.body().getCode().equals("1")) {
                    payOutView.payOut(response.body().getMsg());
                } else {
                    BaseEntity body = response.body();
                    payOutView.onFail(body != null ? body.getMsg() : response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                // Network errors are printed and reported to the view.
                t.printStackTrace();
                payOutView.onFail(t.getMessage());
            }
        });
    }
}
