/*
 * Loads pages of the current user's wallet records as a MyWalletBean list for a MyWalletView and
 * drops replies to superseded requests. Each getMyWallet call sends USER_ID, page and rows through
 * RSAHandler.handleRSA to getMyWallet. It tags the call with a fresh number from lastRequest, and
 * the callbacks compare that number before touching the view.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.MyWalletBean;
import com.zenvitia.habit.mvp.view.MyWalletView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class MyWalletPresenter {
    private MyWalletView myWalletView;
    /**
     * Counts requests; a reply to any but the latest (e.g. a page 2 overtaken by a refresh) is
     * dropped.
     */
    private int lastRequest;

    public MyWalletPresenter(MyWalletView myWalletView) {
        this.myWalletView = myWalletView;
    }


    public void getMyWallet(int page, int rows) {
        Api api = RetrofitManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("PAGE", page + "");
        map.put("ROWS", rows + "");
        // The counter is raised before the call is enqueued and captured in a final local. Each
        // callback therefore keeps its own number even after later calls raise lastRequest.
        final int request = ++lastRequest;
        api.getMyWallet(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<List<MyWalletBean>>>() {
            @Override
            public void onSuc(Response<BaseEntity<List<MyWalletBean>>> response) {
                // Example: a page-2 load is request 1, then a refresh is request 2. When the
                // page-2 reply arrives, 1 != 2, so it is dropped and only request 2 reaches the
                // view.
                if (request != lastRequest) {
                    return;
                }
                List<MyWalletBean> myWalletBeen = response.body().getData();
                myWalletView.onGetMyWallet(myWalletBeen);
            }

            @Override
            public void onFail(String msg) {
                // Failures are filtered by the same number, so an error from an overtaken request
                // never reaches the view.
                if (request != lastRequest) {
                    return;
                }
                myWalletView.onFail(msg);
            }
        });
    }
}
