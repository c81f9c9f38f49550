/*
 * Callbacks delivering a ClassBillboardBean, or a failure message.
 */
package com.zenvitia.habit.mvp.view;

import com.zenvitia.habit.bean.ClassBillboardBean;

public interface ClassBillboardView {

    void onGetClassBillboard(ClassBillboardBean body);

    void onFail(String msg);
}
