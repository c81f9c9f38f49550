/*
 * Callbacks for onUploadReward success, or a failure message.
 */
package com.zenvitia.habit.mvp.view;

public interface RewardUploadView {

    void onUploadReward();

    void onFail(String msg);
}
