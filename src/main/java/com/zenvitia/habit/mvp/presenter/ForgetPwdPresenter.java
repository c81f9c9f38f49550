/*
 * Sends a password-reset request and routes the reply to a ForgetPwdView. forgetPwd packs the
 * phone number, both password entries and the code into a map, passes it through
 * RSAHandler.handleRSA and enqueues it on the forgetPwd endpoint. A success hands the
 * ForgetPwdBean to the view. A failure either shows a toast or reaches the view's onFail.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.HabitApplication;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.ForgetPwdBean;
import com.zenvitia.habit.util.ToastUtil;
import com.zenvitia.habit.mvp.view.ForgetPwdView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.BaseCallback;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class ForgetPwdPresenter {
    private ForgetPwdView forgetPwdView;

    public ForgetPwdPresenter(ForgetPwdView forgetPwdView) {
        this.forgetPwdView = forgetPwdView;
    }

    /**
     * SIGN is always sent as the fixed string "1". pwd and pwd2 are sent as given, and this method
     * does not compare them.
     */
    public void forgetPwd(String phone, String pwd, String pwd2, String code) {
        Api api = RetrofitManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("USER_PHONE", phone);
        map.put("USER_PASSWORD", pwd);
        map.put("USER_PASSWORD2", pwd2);
        map.put("CODE", code);
        map.put("SIGN", "1");
        api.forgetPwd(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<ForgetPwdBean>>() {
            @Override
            public void onSuc(Response<BaseEntity<ForgetPwdBean>> response) {
                ForgetPwdBean data = response.body().getData();
                forgetPwdView.onForgetPwd(data);
            }

            @Override
            public void onFail(Response<BaseEntity<ForgetPwdBean>> response) {
                // The base handling runs first. A code of "99" then shows a toast saying the phone
                // number is not registered, and the view is not called. Any other code passes the
                // server's message to onFail.
                super.onFail(response);
                if ("99".equals(response.body().getCode())) {
                    ToastUtil.showToast(HabitApplication.getAppContext(), "手机号未注册");
                } else {
                    forgetPwdView.onFail(response.body().getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                forgetPwdView.onFail(msg);
            }
        });
    }
}
