/*
 * Sends a parent's confirmation password for one habit record and maps the reply to one of three
 * view outcomes. parentConfirm builds a map of the current user, the password, the user habit id
 * and the habit develop id. It passes the map through RSAHandler.handleRSA and enqueues it with a
 * plain Retrofit Callback instead of a BaseCallback. The presenter therefore reads the server code
 * and the HTTP status itself.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.ParentConfirmBean;
import com.zenvitia.habit.mvp.view.ParentConfirmView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ParentConfirmPwdPresenter {
    private ParentConfirmView parentConfirmView;

    public ParentConfirmPwdPresenter(ParentConfirmView parentConfirmView) {
        this.parentConfirmView = parentConfirmView;
    }

    public void parentConfirm(String pwd, String userHabitId, String habitDevelopId) {
        Api api = RetrofitManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("CONFIRM_PASSWORD", pwd);
        map.put("USER_HABIT_ID", userHabitId);
        map.put("HABIT_DEVELOP_ID", habitDevelopId);
        api.ParentConfirmPwd(RSAHandler.handleRSA(map)).enqueue(new Callback<BaseEntity<ParentConfirmBean>>() {
            @Override
            public void onResponse(Call<BaseEntity<ParentConfirmBean>> call, Response<BaseEntity<ParentConfirmBean>> response) {
                // A code of "1" hands the ParentConfirmBean to onSuccess, and "44" calls noVip.
                // Every other reply goes to onFail, including an HTTP error. It carries the body's
                // message when a body was parsed, or else the HTTP status message.
                if (response.isSuccessful() && response.body().getCode().equals("1")) {
                    parentConfirmView.onSuccess(response.body().getData());
                } else if (response.isSuccessful() && response.body().getCode().equals("44")) {
                    parentConfirmView.noVip();
                } else {
                    parentConfirmView.onFail(response.body() != null ? response.body().getMsg() : response.message());
                }
            }

            // Network errors are passed to the view through onFail.
            @Override
            public void onFailure(Call<BaseEntity<ParentConfirmBean>> call, Throwable t) {
                parentConfirmView.onFail(t.getMessage());
            }
        });
    }

}
