/*
 * Loads one page of comments for a habit-development entry and hands the CommentListBean to a
 * ClassAlbmCommentView. Unlike the other presenters here, the map carries no USER_ID and is passed
 * to the API directly, without RSAHandler.handleRSA.
 */
package com.zenvitia.habit.mvp.presenter;

import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.CommentListBean;
import com.zenvitia.habit.mvp.view.ClassAlbmCommentView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.BaseCallback;

import java.util.HashMap;

import retrofit2.Response;

public class ClassAlbmCommentPresenter {

    private ClassAlbmCommentView classAlbmCommentView;

    public ClassAlbmCommentPresenter(ClassAlbmCommentView classAlbmCommentView) {
        this.classAlbmCommentView = classAlbmCommentView;
    }

    public void getClassAlbmComment(String habitDevelopId,int page,int rows){

        Api api=RetrofitManager.getInstance();
        HashMap hashMap=new HashMap();
        hashMap.put("HABIT_DEVELOP_ID",habitDevelopId);
        // Paging values are sent as strings, so page 2 with 20 rows gives "2" and "20".
        hashMap.put("PAGE",page+"");
        hashMap.put("ROWS",rows+"");
        api.getClassAlbmComment(hashMap).enqueue(new
                BaseCallback<BaseEntity<CommentListBean>>() {
            @Override
            public void onSuc(Response<BaseEntity<CommentListBean>> response) {
                // Only the data field of the body reaches the view.
                classAlbmCommentView.onGetClassAlbmComment(response.body().getData());
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }
}
