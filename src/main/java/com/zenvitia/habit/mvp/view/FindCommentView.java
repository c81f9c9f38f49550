/*
 * Supplies the comment content and find id, and receives a comment post id or a failure.
 */
package com.zenvitia.habit.mvp.view;

public interface FindCommentView {

    void onComment(String postId);

    String getCommentContent(); //获得评论内容

    String getFindId(); //获得动态id

    void onFail(String msg);

}
