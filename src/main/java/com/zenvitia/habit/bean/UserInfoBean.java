/*
 * Holds two membership values, a status and a date, as plain strings; nothing here checks the date
 * format or ties the status to the date.
 */
package com.zenvitia.habit.bean;

@SuppressWarnings("all")
public class UserInfoBean {

    private String USER_MEMBER_DATE;
    private String USER_MEMBER_STATUS;

    public String getUSER_MEMBER_STATUS() {
        return USER_MEMBER_STATUS;
    }

    public void setUSER_MEMBER_STATUS(String USER_MEMBER_STATUS) {
        this.USER_MEMBER_STATUS = USER_MEMBER_STATUS;
    }

    public String getUSER_MEMBER_DATE() {
        return USER_MEMBER_DATE;
    }

    public void setUSER_MEMBER_DATE(String USER_MEMBER_DATE) {
        this.USER_MEMBER_DATE = USER_MEMBER_DATE;
    }
}
