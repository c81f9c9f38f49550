/*
 * Callbacks for onCommentReward success, or a failure message.
 */
package com.zenvitia.habit.mvp.view;

public interface RewardCommentView {

    void onFail(String msg);

    void onCommentReward();
}
