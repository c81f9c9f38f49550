/*
 * Posts a comment on a find entry, reading the entry id and text from the view itself at call
 * time, and reports the integral earned or the server's failure message back to the same view.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.mvp.view.FindCommentView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;

import java.util.HashMap;

import retrofit2.Response;

public class FindCommentPresenter {
    private FindCommentView findCommentView;

    public FindCommentPresenter(FindCommentView findCommentView) {
        this.findCommentView = findCommentView;
    }

    /**
     * Takes no arguments: the view must already hold the find id and comment text when this is
     * called, because both are read once here before the request is queued.
     */
    public void commentFind(){
        Api api = RetrofitManager.getInstance();
        HashMap map = new HashMap();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("FIND_ID", findCommentView.getFindId());
        map.put("CONTENT", findCommentView.getCommentContent());
        map.put("PARENT_ID",AppConstant.PARENT_ID);
        api.commentFind(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity>() {
            @Override
            public void onSuc(Response<BaseEntity> response) {
                findCommentView.onComment(response.body().getIntegral());
            }

            @Override
            public void onFail(Response<BaseEntity> response) {
                super.onFail(response);
                // After the base handling, the message from the response body is shown to the
                // user.
                findCommentView.onFail(response.body().getMsg());
            }

            @Override
            public void onFail(String msg) {
                // Failures that carry only a message are forwarded unchanged.
                findCommentView.onFail(msg);
            }
        });
    }
}
