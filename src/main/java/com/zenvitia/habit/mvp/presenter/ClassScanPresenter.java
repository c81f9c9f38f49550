/*
 * Sends scanned content with a type code to the server for the current user and passes the
 * resulting class data, or a failure message, to the view.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.ClassScanBean;
import com.zenvitia.habit.mvp.view.ClassScanView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;

import java.util.HashMap;

import retrofit2.Response;

public class ClassScanPresenter {
    private ClassScanView classScanView;

    public ClassScanPresenter(ClassScanView classScanView) {
        this.classScanView = classScanView;
    }

    /**
     * data is sent as CONTENT and num as TYPE, both unchanged.
     */
    public void scanClass(String data, String num){
        Api api = RetrofitManager.getInstance();
        HashMap map = new HashMap();
        map.put("USER_ID",AppConstant.USER_ID);
        map.put("CONTENT",data);
        map.put("TYPE",num);
        api.scanClass(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<ClassScanBean>>() {
            @Override
            public void onSuc(Response<BaseEntity<ClassScanBean>> response) {
                classScanView.scanClass(response.body().getData());
            }

            @Override
            public void onFail(Response<BaseEntity<ClassScanBean>> response) {
                super.onFail(response);
                // Concatenating with "" turns a null server message into the text "null" instead
                // of passing null to the view.
                classScanView.onFail(""+response.body().getMsg());
            }

            @Override
            public void onFail(String msg) {
                // Failures that arrive as a plain message go straight to the view.
                classScanView.onFail(msg);
            }
        });
    }
}
