/*
 * Loads a page of the user's classes and maps the server's result code onto three view outcomes: a
 * list, a no-class state, or a failure message.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.ClassListBean;
import com.zenvitia.habit.mvp.view.ClassListView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassListPresenter {
    private ClassListView classListView;

    public ClassListPresenter(ClassListView classListView) {
        this.classListView = classListView;
    }

    /**
     * The second argument is sent as ROWS, and both numbers go out as decimal strings.
     */
    public void getClassList(int pageNum,int classId){
        Api api = RetrofitManager.getInstance();
        HashMap map = new HashMap();
        map.put("USER_ID",AppConstant.USER_ID);
        map.put("PAGE",pageNum+"");
        map.put("ROWS",classId+"");
        api.getClassList(RSAHandler.handleRSA(map)).enqueue(new Callback<BaseEntity<ClassListBean>>() {
            @Override
            public void onResponse(Call<BaseEntity<ClassListBean>> call, Response<BaseEntity<ClassListBean>> response) {
                // Code "1" delivers the list and "44" means no class. Any other answer shows the
                // server message if one exists and otherwise also falls back to onClassNo, so a
                // body with code "9" and no message is treated like "44".
                if (response.isSuccessful() && response.body().getCode().equals("1")) {
                    classListView.onGetClassList(response.body().getData());
                } else if (response.isSuccessful() && response.body().getCode().equals("44")) {
                    classListView.onClassNo();
                } else if (response.body() != null && response.body().getMsg() != null) {
                    classListView.onFail(response.body().getMsg());
                } else {
                    classListView.onClassNo();
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<ClassListBean>> call, Throwable t) {
                // A transport failure carries no message here, so the view receives an empty
                // string.
                classListView.onFail("");
            }
        });
    }
}
