/*
 * Requests one page of class album entries for the current user and hands the result to the view.
 * The call is queued asynchronously, so the view hears back later through onGetClassAlbm on
 * success or through onFail with a message otherwise.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.ClassAlbmResponseBean;
import com.zenvitia.habit.mvp.view.ClassAlbmView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;

import java.util.HashMap;

public class ClassAlbmPresenter {
    private ClassAlbmView classAlbmView;

    public ClassAlbmPresenter(ClassAlbmView classAlbmView) {
        this.classAlbmView = classAlbmView;
    }

    /**
     * The class sent is always AppConstant.CLASS_ID rather than the classId argument, which
     * instead goes out as ROWS. Both numbers are sent as decimal strings, so page 2 becomes "2".
     */
    public void getClassAlbm(int pageNum,int classId){
        Api api = RetrofitManager.getInstance();
        HashMap map = new HashMap();
        map.put("USER_ID",AppConstant.USER_ID);
        map.put("CLASS_ID",AppConstant.CLASS_ID);
        map.put("PAGE",pageNum+"");
        map.put("ROWS",classId+"");
        api.getClassAlbm(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<ClassAlbmResponseBean>>() {
            @Override
            protected void onSuccess(BaseEntity<ClassAlbmResponseBean> classAlbmResponseBeanBaseEntity) {
                classAlbmView.onGetClassAlbm(classAlbmResponseBeanBaseEntity.getData());
            }

            @Override
            public void onFail(String msg) {
                classAlbmView.onFail(msg);
            }
        });
    }
}
