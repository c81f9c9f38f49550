/*
 * Fetches a page of reviews for a circle and passes the list to the view unchanged, or reports
 * failure with a message.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.DianPingBean;
import com.zenvitia.habit.mvp.view.DianPingView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;

import java.util.HashMap;
import java.util.List;

public class DianPingListPresenter {
    private DianPingView classListView;

    public DianPingListPresenter(DianPingView classListView) {
        this.classListView = classListView;
    }

    /**
     * shopId is sent as CIRCLE_ID and the classId argument as ROWS. The numbers go out as strings,
     * so page 1 with 15 rows sends "1" and "15".
     */
    public void getDianPingList(int pageNum, int classId, String shopId) {
        Api api = RetrofitManager.getInstance();
        HashMap map = new HashMap();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("PAGE", pageNum + "");
        map.put("CIRCLE_ID", shopId);
        map.put("ROWS", classId + "");
        api.getDianPingList(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<List<DianPingBean>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<DianPingBean>> listBaseEntity) {
                // The list is forwarded without any null or empty check.
                List<DianPingBean> list = listBaseEntity.getData();
                classListView.onGetDianPingList(list);
            }

            @Override
            public void onFail(String msg) {
                classListView.onFail(msg);
            }
        });
    }
}
