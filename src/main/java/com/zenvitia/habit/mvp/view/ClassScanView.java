/*
 * Callbacks delivering a ClassScanBean through scanClass, or a failure message.
 */
package com.zenvitia.habit.mvp.view;

import com.zenvitia.habit.bean.ClassScanBean;

public interface ClassScanView {

    void scanClass(ClassScanBean body);

    void onFail(String msg);
}
