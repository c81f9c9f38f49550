/*
 * Fetches one page of a class billboard filtered by habit and time, passes the request map through
 * RSAHandler before queuing it, and reports the unwrapped data or a failure message to the view.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.ClassBillboardBean;
import com.zenvitia.habit.mvp.view.ClassBillboardView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;

import java.util.HashMap;

import retrofit2.Response;

public class ClassBillboardPresenter {
    private ClassBillboardView classBillboardView;

    public ClassBillboardPresenter(ClassBillboardView classBillboardView) {
        this.classBillboardView = classBillboardView;
    }

    /**
     * classId goes out as CIRCLE_ID and habitName as HABIT_ID. page and rows are turned into
     * strings, so page 1 with 20 rows sends "1" and "20".
     */
    public void getClassBillboard(String classId, String habitName, String time, int page, int rows){
        Api api = RetrofitManager.getInstance();
        HashMap hashMap = new HashMap();
        hashMap.put("USER_ID", AppConstant.USER_ID);
        hashMap.put("CIRCLE_ID", classId);
        hashMap.put("HABIT_ID", habitName);
        hashMap.put("TIME", time);
        hashMap.put("PAGE", page + "");
        hashMap.put("ROWS", rows + "");
        api.getClassBillboard(RSAHandler.handleRSA(hashMap)).enqueue(new BaseCallback<BaseEntity<ClassBillboardBean>>() {
            @Override
            public void onSuc(Response<BaseEntity<ClassBillboardBean>> response) {
                // Only the data inside the BaseEntity wrapper reaches the view; the code and
                // message are not passed on here.
                classBillboardView.onGetClassBillboard(response.body().getData());
            }

            @Override
            public void onFail(String msg) {
                classBillboardView.onFail(msg);
            }
        });
    }
}
