/*
 * Callbacks delivering a CommentListBean for class albm comments, or a failure message.
 */
package com.zenvitia.habit.mvp.view;

import com.zenvitia.habit.bean.CommentListBean;

public interface ClassAlbmCommentView {
    void onGetClassAlbmComment(CommentListBean body);

    void onFail(String msg);
}
