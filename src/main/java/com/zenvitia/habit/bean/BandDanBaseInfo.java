/*
 * Holds five String values, with accessors that only return or assign them, and implements
 * Serializable.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;

/**
 * @Description: 榜单基础信息
 */
public class BandDanBaseInfo implements Serializable {

    private String USER_ORDER;
    /**
     * NUM here is its own field, unlike BDInfoBean, where getNUM and setNUM read and write
     * STAR_NUM.
     */
    private String NUM;
    private String ONE;
    private String TWO;
    private String THREE;

    public String getONE() {
        return ONE;
    }

    public void setONE(String ONE) {
        this.ONE = ONE;
    }

    public String getTWO() {
        return TWO;
    }

    public void setTWO(String TWO) {
        this.TWO = TWO;
    }

    public String getTHREE() {
        return THREE;
    }

    public void setTHREE(String THREE) {
        this.THREE = THREE;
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
