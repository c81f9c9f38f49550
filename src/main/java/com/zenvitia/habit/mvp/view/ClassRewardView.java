/*
 * Callbacks delivering a ClassRewardResponseBean, or a failure message.
 */
package com.zenvitia.habit.mvp.view;

import com.zenvitia.habit.bean.ClassRewardResponseBean;

public interface ClassRewardView {


    void onGetClassReward(ClassRewardResponseBean body);

    void onFail(String msg);
}
