/*
 * Runs a paged circle search for a CircleSearchView. The page number, page size and search text
 * are sent with the current user id through RSAHandler.handleRSA. The list of MyCircleListBean
 * from the response is passed to onGetSearchContent, and failures go to onFail.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.MyCircleListBean;
import com.zenvitia.habit.mvp.view.CircleSearchView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class CircleSearchPresenter {


    private CircleSearchView circleSearchView;

    public CircleSearchPresenter(CircleSearchView circleSearchView) {
        this.circleSearchView = circleSearchView;
    }

    public void getSearchContent(int page, int rows, String search) {
        Api api = RetrofitManager.getInstance();
        HashMap hashMap = new HashMap();
        hashMap.put("USER_ID", AppConstant.USER_ID);
        // Paging values travel as strings: page 1 with 10 rows sends "1" and "10".
        hashMap.put("PAGE", page + "");
        hashMap.put("ROWS", rows + "");
        hashMap.put("SEARCH", search);

        api.getCircleSearch(RSAHandler.handleRSA(hashMap)).enqueue(new BaseCallback<BaseEntity<List<MyCircleListBean>>>() {
            @Override
            public void onSuc(Response<BaseEntity<List<MyCircleListBean>>> response) {
                List<MyCircleListBean> data = response.body().getData();
                // The list is handed over as received, and an empty list is passed on like any
                // other.
                circleSearchView.onGetSearchContent(data);
            }

            @Override
            public void onFail(String msg) {
                circleSearchView.onFail(msg);
            }
        });
    }
}
