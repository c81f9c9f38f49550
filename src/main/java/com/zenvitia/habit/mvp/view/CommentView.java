/*
 * Callbacks reporting a comment by its post id, or a failure message.
 */
package com.zenvitia.habit.mvp.view;

public interface CommentView {

    void onFail(String msg);

    void onComment(String postId);
}
