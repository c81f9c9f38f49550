/*
 * Holds a membership status and a BUG_TREE value as two independent strings, each null until set
 * and returned unchanged by its getter.
 */
package com.zenvitia.habit.bean;

@SuppressWarnings("all")
public class VipStatusBean {

    private String USER_MEMBER_STATUS;//会员状态
    private String BUG_TREE;

    public String getBUG_TREE() {
        return BUG_TREE;
    }

    public void setBUG_TREE(String BUG_TREE) {
        this.BUG_TREE = BUG_TREE;
    }

    public String getUSER_MEMBER_STATUS() {
        return USER_MEMBER_STATUS;
    }

    public void setUSER_MEMBER_STATUS(String USER_MEMBER_STATUS) {
        this.USER_MEMBER_STATUS = USER_MEMBER_STATUS;
    }
}
