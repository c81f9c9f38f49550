/*
 * Describes one membership price option as strings: duration, cost, a gift amount, a unit and
 * identifiers. None of these values is parsed here, so arithmetic on DAY or MONEY needs conversion
 * by the caller, which must also handle null.
 */
package com.zenvitia.habit.bean;

@SuppressWarnings("all")
public class VipPriceBean {

    private String DAY;//会员时长（单位：天）
    private String MONEY;//所需金币
    private String ID;
    private String TREE;//赠送素材币数量
    private String UNIT;
    private String MEMBERID;

    public String getDAY() {
        return DAY;
    }

    public void setDAY(String DAY) {
        this.DAY = DAY;
    }

    public String getMONEY() {
        return MONEY;
    }

    public void setMONEY(String MONEY) {
        this.MONEY = MONEY;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTREE() {
        return TREE;
    }

    public void setTREE(String TREE) {
        this.TREE = TREE;
    }

    public String getUNIT() {
        return UNIT;
    }

    public void setUNIT(String UNIT) {
        this.UNIT = UNIT;
    }

    public String getMEMBERID() {
        return MEMBERID;
    }

    public void setMEMBERID(String MEMBERID) {
        this.MEMBERID = MEMBERID;
    }
}
