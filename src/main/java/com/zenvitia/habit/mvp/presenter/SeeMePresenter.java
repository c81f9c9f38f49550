/*
 * Requests one page of grouped OtherUserResponseBean entries for the current USER_ID. It flattens
 * the groups into a single list of OtherUserBean for the SeeMeView held from construction.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.OtherUserBean;
import com.zenvitia.habit.bean.OtherUserResponseBean;
import com.zenvitia.habit.mvp.view.SeeMeView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class SeeMePresenter {
    private SeeMeView seeMeView;

    public SeeMePresenter( SeeMeView seeMeView) {
        this.seeMeView = seeMeView;
    }

    /**
     * page and rows are sent as strings, and failures pass their message to onFail.
     */
    public void getSeeMe(int page, int rows) {
        Api api = RetrofitManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("PAGE", "" + page);
        map.put("ROWS", "" + rows);
        api.getSeeMe(RSAHandler.handleRSA(map))
                .enqueue(new BaseCallback<BaseEntity<List<OtherUserResponseBean>>>() {
                    @Override
                    public void onSuc(Response<BaseEntity<List<OtherUserResponseBean>>> response) {
                        // Each group holds a DAYTIME and a LIST. Only the first entry of each
                        // group gets the group's DAYTIME and the rest get "", so in the flat list
                        // a non-empty DAYTIME marks where each group begins. Example: groups (d1:
                        // u1, u2) and (d2: u3) become u1 with d1, u2 with "" and u3 with d2. An
                        // empty group adds nothing, and the order of entries is kept.
                        List<OtherUserResponseBean> list = response.body().getData();
                        List<OtherUserBean> seeMeBeans = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            List<OtherUserBean> list1 = list.get(i).getLIST();
                            for (int i1 = 0; i1 < list1.size(); i1++) {
                                if (i1==0){
                                    list1.get(i1).setDAYTIME(list.get(i).getDAYTIME());
                                }else {
                                    list1.get(i1).setDAYTIME("");
                                }
                                seeMeBeans.add(list1.get(i1));
                            }
                        }
                        seeMeView.onGetSeeMe(seeMeBeans);
                    }

                    @Override
                    public void onFail(String msg) {
                        seeMeView.onFail(msg);

                    }
                });

    }
}
