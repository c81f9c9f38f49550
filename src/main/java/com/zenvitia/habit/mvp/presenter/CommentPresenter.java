/*
 * Posts a comment on the habit entry identified by habitDevelopId and reports the integral
 * returned by the server, or a failure message, to the view.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.mvp.view.CommentView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;

import java.util.HashMap;

import retrofit2.Response;

public class CommentPresenter {
    private CommentView commentView;

    public CommentPresenter(CommentView commentView) {
        this.commentView = commentView;
    }

    public void commentContent(String habitDevelopId, String content, String parentId){
        Api api = RetrofitManager.getInstance();
        HashMap map = new HashMap();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("HABIT_DEVELOP_ID", habitDevelopId);
        map.put("CONTENT", content);
        map.put("HABIT_DEVELOP_COMMENT_PARENT", parentId);
        // PARENT_ID comes from AppConstant, not from the parentId argument, which goes out as
        // HABIT_DEVELOP_COMMENT_PARENT.
        map.put("PARENT_ID", AppConstant.PARENT_ID);
        api.Pinglun(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(Response<BaseEntity<Object>> response) {
                // On success only the integral value from the wrapper is used; the data part is
                // ignored.
                commentView.onComment(response.body().getIntegral());
            }

            @Override
            public void onFail(String msg) {
                commentView.onFail(msg);
            }
        });
    }
}
