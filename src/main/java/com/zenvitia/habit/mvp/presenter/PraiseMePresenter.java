/*
 * Loads pages of users who liked the current user, which arrive in day groups, and flattens them
 * into one OtherUserBean list for a PraiseMeView. getPraiseMe sends USER_ID, page and rows through
 * RSAHandler.handleRSA to getPraiseMe. onSuc walks the groups in order, copies each group's date
 * onto its first entry and clears it on the rest. It then hands over the flat list.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.OtherUserBean;
import com.zenvitia.habit.bean.OtherUserResponseBean;
import com.zenvitia.habit.mvp.view.PraiseMeView;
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

public class PraiseMePresenter {
    private PraiseMeView praiseMeView;

    public PraiseMePresenter(PraiseMeView praiseMeView) {
        this.praiseMeView = praiseMeView;
    }

    public void getPraiseMe(int page, int rows) {
        Api api = RetrofitManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("PAGE", page + "");
        map.put("ROWS", rows + "");
        api.getPraiseMe(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<List<OtherUserResponseBean>>>() {
            @Override
            public void onSuc(Response<BaseEntity<List<OtherUserResponseBean>>> response) {
                List<OtherUserResponseBean> list = response.body().getData();
                List<OtherUserBean> otherUserBeen = new ArrayList<>();
                // Groups and their entries keep their reply order. A group whose LIST is empty
                // adds nothing.
                for (int i = 0; i < list.size(); i++) {
                    List<OtherUserBean> praiseListBeens = list.get(i).getLIST();
                    for (int j = 0; j < praiseListBeens.size(); j++) {
                        // only the first entry of each day carries the date header
                        if (j == 0) {
                            // The beans from the reply are changed in place, not copied. For
                            // example, groups [A: u1, u2] and [B: u3] give [u1 "A", u2 "", u3
                            // "B"].
                            praiseListBeens.get(j).setDAYTIME(list.get(i).getDAYTIME());
                        } else {
                            praiseListBeens.get(j).setDAYTIME("");
                        }
                        otherUserBeen.add(praiseListBeens.get(j));
                    }
                }
                praiseMeView.onGetPraiseMe(otherUserBeen);
            }

            @Override
            public void onFail(String msg) {
                praiseMeView.onFail(msg);
            }
        });
    }


}
