/*
 * Holds a user entry as six String fields and implements Serializable. Not every accessor is
 * plain: the nickname getter passes the stored text through TextUtil.URLdncode, and NUM and
 * STAR_NUM are two names for one field.
 */
package com.zenvitia.habit.bean;

import com.zenvitia.habit.util.TextUtil;

import java.io.Serializable;

/**
 * @Description: 榜单基础信息
 */
public class BDInfoBean implements Serializable {

    private String USER_ID;
    private String USER_NICKNAME;
    private String USER_HEADPHOTO;
    private String USER_ORDER;

    private String STAR_NUM;
    /**
     * ORDERNUM is a separate field from USER_ORDER; setting one leaves the other as it was.
     */
    private String ORDERNUM;


    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    // the nickname is stored URL-encoded
    public String getUSER_NICKNAME() {
        return TextUtil.URLdncode(USER_NICKNAME);
    }

    /**
     * Stores the given text untouched. The value read back through getUSER_NICKNAME is the
     * TextUtil.URLdncode result, which need not equal what was passed here.
     */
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

    // NUM is backed by STAR_NUM
    public String getNUM() {
        return STAR_NUM;
    }

    public void setNUM(String NUM) {
        this.STAR_NUM = NUM;
    }

    public String getORDERNUM() {
        return ORDERNUM;
    }

    public void setORDERNUM(String ORDERNUM) {
        this.ORDERNUM = ORDERNUM;
    }

    /**
     * Reads the same field as getNUM. After setNUM("5"), getSTAR_NUM() returns "5"; after
     * setSTAR_NUM("7"), getNUM() returns "7".
     */
    public String getSTAR_NUM() {
        return STAR_NUM;
    }

    public void setSTAR_NUM(String STAR_NUM) {
        this.STAR_NUM = STAR_NUM;
    }
}
