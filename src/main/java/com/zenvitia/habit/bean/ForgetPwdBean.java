/*
 * Wraps a single UserBean2 held in USER, null until setUSER is called.
 */
package com.zenvitia.habit.bean;

/**
 * 忘记密码
 */
public class ForgetPwdBean {
    private UserBean2 USER;

    public UserBean2 getUSER() {
        return USER;
    }

    public void setUSER(UserBean2 USER) {
        this.USER = USER;
    }

}
