/*
 * Holds five String values for one user, with accessors that only return or assign them. It does
 * not implement Serializable.
 */
package com.zenvitia.habit.bean;

/**
 * @Description: 榜单基础信息
 */
public class BangdanInfoBean {

    private String USER_ID;
    /**
     * Returned exactly as stored, with no TextUtil.URLdncode step, unlike the nickname getters of
     * BDInfoBean and BillboardBean.
     */
    private String USER_NICKNAME;
    private String USER_HEADPHOTO;
    private String USER_ORDER;
    private String NUM;

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getUSER_NICKNAME() {
        return USER_NICKNAME;
    }

    public void setUSER_NICKNAME(String USER_NICKNAME) {
        this.USER_NICKNAME = USER_NICKNAME;
    }

    public String getUSER_HEADPHOTO() {
        return USER_HEADPHOTO;
    }

    public void setUSER_HEADPHOTO(String USER_HEADPHOTO) {
        this.USER_HEADPHOTO = USER_HEADPHOTO;
    }

    public String getUSER_ORDER() {
        return USER_ORDER;
    }

    public void setUSER_ORDER(String USER_ORDER) {
        this.USER_ORDER = USER_ORDER;
    }

    public String getNUM() {
        return NUM;
    }

    public void setNUM(String NUM) {
        this.NUM = NUM;
    }
}
