/*
 * Fetches an agreement of the given TYPE and hands the decoded AgreementBean to the
 * RegisterAgreementView supplied at construction. The request map is passed through
 * RSAHandler.handleRSA before the Api call is enqueued.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.AgreementBean;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.mvp.view.RegisterAgreementView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.BaseCallback;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class RegisterAgreementPresenter {
    private RegisterAgreementView registerAgreementView;

    public RegisterAgreementPresenter( RegisterAgreementView registerAgreementView) {
        this.registerAgreementView = registerAgreementView;
    }

    /**
     * type is sent unchanged as TYPE. On success response.body().getData() goes to
     * onGetRegisterAgreement; the failure callback makes no call on the view.
     */
    public void getRegisterAgreement(String type) {
        Api api = RetrofitManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("TYPE",type);
        api.getRegisterAgreementn(RSAHandler.handleRSA(map))
                .enqueue(new BaseCallback<BaseEntity<AgreementBean>>() {
                    @Override
                    public void onSuc(Response<BaseEntity<AgreementBean>> response) {
                        registerAgreementView.onGetRegisterAgreement(response.body().getData());
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }
}
