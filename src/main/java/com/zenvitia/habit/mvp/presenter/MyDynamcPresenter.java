/*
 * Loads one page of ClassIndexBean.DEVELOPLISTBean entries for a given user and hands the list to
 * a MyDynamicView. Most presenters here read AppConstant.USER_ID, but here the caller supplies the
 * user id, sign and otherId. The map goes through RSAHandler.handleRSA to getMyDynamic. Failures
 * reach onFail.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.add.bean.clas.ClassIndexBean;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.mvp.view.MyDynamicView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.BaseCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class MyDynamcPresenter {
    private MyDynamicView myDynamicView;

    public MyDynamcPresenter(MyDynamicView myDynamicView) {
        this.myDynamicView = myDynamicView;
    }

    public void getMyDynamic(String userId, int page, int rows, String sign, String otherId) {
        Api api = RetrofitManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("USER_ID", userId);
        map.put("PAGE", page + "");
        map.put("ROWS", rows + "");
        // Concatenating with "" turns a null sign or otherId into the text "null", so both keys
        // are always present. For example, an otherId of null is sent as "null".
        map.put("SIGN", sign + "");
        map.put("OTHER_ID", otherId + "");
        api.getMyDynamic(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<List<ClassIndexBean.DEVELOPLISTBean>>>() {
            @Override
            public void onSuc(Response<BaseEntity<List<ClassIndexBean.DEVELOPLISTBean>>> response) {
                myDynamicView.onGetMyDynamic(response.body().getData());

            }

            @Override
            public void onFail(String msg) {
                myDynamicView.onFail(msg);
            }
        });
    }
}
