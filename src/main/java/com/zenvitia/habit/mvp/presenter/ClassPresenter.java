/*
 * Looks up the classes belonging to a school and passes the list to the view. Only SCHOOL_ID is
 * sent, with no user id, and the map goes through RSAHandler before the call is queued.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.UserClassBean;
import com.zenvitia.habit.mvp.view.ClassView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.BaseCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class ClassPresenter {
    private ClassView classView;

    public ClassPresenter(ClassView classView) {
        this.classView = classView;
    }

    public void getClassBySchoolId(String schoolId){
        Api api = RetrofitManager.getInstance();
        HashMap hashMap = new HashMap();
        hashMap.put("SCHOOL_ID",schoolId);
        // The raw HashMap is cast to Map to match handleRSA's parameter.
        api.getClassBySchool(RSAHandler.handleRSA((Map) hashMap)).enqueue(new BaseCallback<BaseEntity<List<UserClassBean>>>() {
            @Override
            public void onSuc(Response<BaseEntity<List<UserClassBean>>> response) {
                // Only the list inside the BaseEntity wrapper is handed to onGetClass.
                classView.onGetClass(response.body().getData());
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }
}
