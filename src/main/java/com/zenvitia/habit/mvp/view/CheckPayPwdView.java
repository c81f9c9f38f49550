/*
 * Callbacks for a pay password check: bare success or a failure message.
 */
package com.zenvitia.habit.mvp.view;

public interface CheckPayPwdView {

    void onFail(String msg);

    void onCheckPayPwd();
}
