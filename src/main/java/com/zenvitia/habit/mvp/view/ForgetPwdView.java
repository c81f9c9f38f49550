/*
 * Callbacks delivering a ForgetPwdBean, or a failure message.
 */
package com.zenvitia.habit.mvp.view;

import com.zenvitia.habit.bean.ForgetPwdBean;

public interface ForgetPwdView {

    void onForgetPwd(ForgetPwdBean body);

    void onFail(String msg);
}
