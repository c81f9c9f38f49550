/*
 * Holds one record of six String fields, among them separate ANDROID_MONEY and IOS_MONEY values
 * and an IOS_ID, each reached by plain accessors.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;

/**
 * 树种
 */
public class HabitTree  implements Serializable {
    private String HABIT_TREE_ID;
    private String TREE_NAME;
    private String TREE_RIPE_PIC;
    /**
     * Amounts are Strings; nothing here chooses between the Android and iOS value, so the caller
     * picks one and parses it, and any value never set comes back null.
     */
    private String ANDROID_MONEY;
    private String IOS_MONEY;
    private String IOS_ID;

    public String getHABIT_TREE_ID() {
        return HABIT_TREE_ID;
    }

    public void setHABIT_TREE_ID(String HABIT_TREE_ID) {
        this.HABIT_TREE_ID = HABIT_TREE_ID;
    }

    public String getTREE_NAME() {
        return TREE_NAME;
    }

    public void setTREE_NAME(String TREE_NAME) {
        this.TREE_NAME = TREE_NAME;
    }

    public String getTREE_RIPE_PIC() {
        return TREE_RIPE_PIC;
    }

    public void setTREE_RIPE_PIC(String TREE_RIPE_PIC) {
        this.TREE_RIPE_PIC = TREE_RIPE_PIC;
    }

    public String getANDROID_MONEY() {
        return ANDROID_MONEY;
    }

    public void setANDROID_MONEY(String ANDROID_MONEY) {
        this.ANDROID_MONEY = ANDROID_MONEY;
    }

    public String getIOS_MONEY() {
        return IOS_MONEY;
    }

    public void setIOS_MONEY(String IOS_MONEY) {
        this.IOS_MONEY = IOS_MONEY;
    }

    public String getIOS_ID() {
        return IOS_ID;
    }

    public void setIOS_ID(String IOS_ID) {
        this.IOS_ID = IOS_ID;
    }
}
