/*
 * Callbacks delivering a RewardCommentResponseBean, or a failure message.
 */
package com.zenvitia.habit.mvp.view;

import com.zenvitia.habit.bean.RewardCommentResponseBean;

public interface RewardCommentListView {

    void onGetRewardCommentList(RewardCommentResponseBean body);

    void onFail(String msg);
}
