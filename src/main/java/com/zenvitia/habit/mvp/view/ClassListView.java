/*
 * Callbacks delivering a ClassListBean, signalling onClassNo, or reporting a failure message.
 */
package com.zenvitia.habit.mvp.view;

import com.zenvitia.habit.bean.ClassListBean;

public interface ClassListView {

    void onFail(String msg);

    void onGetClassList(ClassListBean body);

    void onClassNo();
}
