/*
 * Carries one award item's identifier, title, time range, habit name, user name and URL as
 * Strings, each with a plain getter and setter. It is Serializable, so it can travel inside a
 * serialized RewardAlbmBean's AWARD_LIST.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;

/**
 * Every field starts null and stays null until its setter runs; nothing here checks, trims or
 * converts values.
 */
public class RewardBean implements Serializable {

    private String USER_AWARD_ID;
    private String TIME_RANGE;
    private String AWARD_TITLE;
    private String HABIT_NAME;
    private String AWARD_USER_NAME;
    private String AWARD_URL;

    public String getUSER_AWARD_ID() {
        return USER_AWARD_ID;
    }

    public void setUSER_AWARD_ID(String USER_AWARD_ID) {
        this.USER_AWARD_ID = USER_AWARD_ID;
    }

    public String getTIME_RANGE() {
        return TIME_RANGE;
    }

    public void setTIME_RANGE(String TIME_RANGE) {
        this.TIME_RANGE = TIME_RANGE;
    }

    public String getAWARD_TITLE() {
        return AWARD_TITLE;
    }

    public void setAWARD_TITLE(String AWARD_TITLE) {
        this.AWARD_TITLE = AWARD_TITLE;
    }

    public String getHABIT_NAME() {
        return HABIT_NAME;
    }

    public void setHABIT_NAME(String HABIT_NAME) {
        this.HABIT_NAME = HABIT_NAME;
    }

    public String getAWARD_USER_NAME() {
        return AWARD_USER_NAME;
    }

    public void setAWARD_USER_NAME(String AWARD_USER_NAME) {
        this.AWARD_USER_NAME = AWARD_USER_NAME;
    }

    public String getAWARD_URL() {
        return AWARD_URL;
    }

    public void setAWARD_URL(String AWARD_URL) {
        this.AWARD_URL = AWARD_URL;
    }
}
