/*
 * Asks the server to verify the user's payment password for an order and tells a CheckPayPwdView
 * whether it passed. Parameters are sent as strings through RSAHandler.handleRSA, and success
 * calls onCheckPayPwd with no data.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.mvp.view.CheckPayPwdView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;

import java.util.HashMap;

import retrofit2.Response;

public class CheckPayPwdPresenter {


    private CheckPayPwdView checkPayPwdView;

    public CheckPayPwdPresenter(CheckPayPwdView checkPayPwdView) {
        this.checkPayPwdView = checkPayPwdView;
    }

    public void checkPayPwd(String password, String orderNo,int type){

        Api api= RetrofitManager.getInstance();
        HashMap hashMap=new HashMap();
        hashMap.put("USER_ID", AppConstant.USER_ID);
        hashMap.put("PASSWORD", password);
        // Numbers and the order number are sent as strings: type 2 becomes "2", and a null orderNo
        // becomes the text "null".
        hashMap.put("TYPE", type+"");
        hashMap.put("ORDER_NO", orderNo+"");

        api.checkPayPwd(RSAHandler.handleRSA(hashMap)).enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                checkPayPwdView.onCheckPayPwd();
            }

            @Override
            public void onFail(Response<BaseEntity<Object>> response) {
                // A response-level failure with a body is turned into the message-based onFail, so
                // the view sees the message the server sent. With no body, only the base handling
                // runs.
                super.onFail(response);
                BaseEntity<Object> body = response.body();
                if(body!=null) {
                    onFail(response.body().getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                checkPayPwdView.onFail(msg);
            }
        });
    }
}
