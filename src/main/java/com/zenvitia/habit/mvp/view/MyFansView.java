/*
 * Callbacks delivering a FansResponseBean, or a failure message.
 */
package com.zenvitia.habit.mvp.view;

import com.zenvitia.habit.bean.FansResponseBean;

public interface MyFansView {

    void onGetFans(FansResponseBean body);

    void onFail(String msg);
}
