/*
 * Holds one award entry as plain String fields plus a nested list of RewardBean items, with one
 * getter and one setter per field and no logic between them. Fields named like counts, such as
 * AWARD_LIKES, AWARD_COMMENTS and AWARD_NUM, are Strings too, so a caller parses them before doing
 * arithmetic. The class is Serializable, so an instance can go through Java object serialization
 * as long as the list it holds can as well.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and older serialized copies can then no longer be read.
 */
public class RewardAlbmBean implements Serializable {
    private String AWARD_URL;
    private String USER_AWARD_TIME;
    private String HABIT_NAME;
    private String AWARD_TYPE;
    private String HABIT_ID;
    private String USER_ID;
    private String AWARD_DESC_VALUE;
    private String AWARD_LIKES;
    private String AWARD_COMMENTS;
    private String AWARD_NUM;
    /**
     * Elements are RewardBean, which is Serializable; the List itself is whatever implementation
     * the setter received.
     */
    private List<RewardBean> AWARD_LIST;

    public String getAWARD_URL() {
        return AWARD_URL;
    }

    public void setAWARD_URL(String AWARD_URL) {
        this.AWARD_URL = AWARD_URL;
    }

    public String getUSER_AWARD_TIME() {
        return USER_AWARD_TIME;
    }

    public void setUSER_AWARD_TIME(String USER_AWARD_TIME) {
        this.USER_AWARD_TIME = USER_AWARD_TIME;
    }

    public String getHABIT_NAME() {
        return HABIT_NAME;
    }

    public void setHABIT_NAME(String HABIT_NAME) {
        this.HABIT_NAME = HABIT_NAME;
    }

    public String getAWARD_TYPE() {
        return AWARD_TYPE;
    }

    public void setAWARD_TYPE(String AWARD_TYPE) {
        this.AWARD_TYPE = AWARD_TYPE;
    }

    public String getHABIT_ID() {
        return HABIT_ID;
    }

    public void setHABIT_ID(String HABIT_ID) {
        this.HABIT_ID = HABIT_ID;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getAWARD_DESC_VALUE() {
        return AWARD_DESC_VALUE;
    }

    public void setAWARD_DESC_VALUE(String AWARD_DESC_VALUE) {
        this.AWARD_DESC_VALUE = AWARD_DESC_VALUE;
    }

    public String getAWARD_LIKES() {
        return AWARD_LIKES;
    }

    public void setAWARD_LIKES(String AWARD_LIKES) {
        this.AWARD_LIKES = AWARD_LIKES;
    }

    public String getAWARD_COMMENTS() {
        return AWARD_COMMENTS;
    }

    public void setAWARD_COMMENTS(String AWARD_COMMENTS) {
        this.AWARD_COMMENTS = AWARD_COMMENTS;
    }

    public String getAWARD_NUM() {
        return AWARD_NUM;
    }

    public void setAWARD_NUM(String AWARD_NUM) {
        this.AWARD_NUM = AWARD_NUM;
    }

    /**
     * Returns the stored list reference, not a copy, so edits made through it change this bean; it
     * is null until the setter runs.
     */
    public List<RewardBean> getAWARD_LIST() {
        return AWARD_LIST;
    }

    public void setAWARD_LIST(List<RewardBean> AWARD_LIST) {
        this.AWARD_LIST = AWARD_LIST;
    }
}
