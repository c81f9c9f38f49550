/*
 * Fetches one page of ClassIndexBean.DEVELOPLISTBean items for the current user and hands them to
 * a GuanFangDynamicView. The request map holds AppConstant.USER_ID with the page and row count. It
 * goes through RSAHandler.handleRSA and is enqueued on getGuanFangDynamic. Success delivers the
 * list to the view, and failure delivers the message.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.add.bean.clas.ClassIndexBean;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.mvp.view.GuanFangDynamicView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class GuanFangDynamicPresenter {
    private GuanFangDynamicView guanFangDynamicView;

    public GuanFangDynamicPresenter(GuanFangDynamicView guanFangDynamicView) {
        this.guanFangDynamicView = guanFangDynamicView;
    }

    /**
     * page and rows become decimal strings, so page 3 and rows 10 are sent as "3" and "10".
     * USER_ID is read from the shared AppConstant at call time, not when the presenter is built.
     */
    public void getGuanFangDynamic(int page, int rows) {
        Api api = RetrofitManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("PAGE", page + "");
        map.put("ROWS", rows + "");
        api.getGuanFangDynamic(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<List<ClassIndexBean.DEVELOPLISTBean>>>() {
            @Override
            public void onSuc(Response<BaseEntity<List<ClassIndexBean.DEVELOPLISTBean>>> response) {
                guanFangDynamicView.onGetGuanFangDynamic(response.body().getData());
            }

            @Override
            public void onFail(String msg) {
                guanFangDynamicView.onFail(msg);
            }
        });
    }
}
