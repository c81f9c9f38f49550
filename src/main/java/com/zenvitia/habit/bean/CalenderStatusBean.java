/*
 * Holds five String values with plain accessors and implements Serializable, so it can go through
 * Java serialization.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;

public class CalenderStatusBean implements Serializable {

    private String STATUS;
    private String TIMES;
    /**
     * MONTH and DAY are separate Strings, so building or comparing a date means parsing both; as
     * text, "10" sorts before "9".
     */
    private String MONTH;
    private String DAY;
    private String REWARD;

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getTIMES() {
        return TIMES;
    }

    public void setTIMES(String TIMES) {
        this.TIMES = TIMES;
    }

    public String getMONTH() {
        return MONTH;
    }

    public void setMONTH(String MONTH) {
        this.MONTH = MONTH;
    }

    public String getDAY() {
        return DAY;
    }

    public void setDAY(String DAY) {
        this.DAY = DAY;
    }

    public String getREWARD() {
        return REWARD;
    }

    public void setREWARD(String REWARD) {
        this.REWARD = REWARD;
    }
}
