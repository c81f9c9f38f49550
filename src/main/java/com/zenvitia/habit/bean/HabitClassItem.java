/*
 * Describes one item with fifteen String fields and a list of tip strings, each reached by a plain
 * getter and setter. The class is Serializable, and every field type here, String and
 * ArrayList<String>, is serializable too, so an instance can be serialized whole. Values such as
 * HABIT_JOIN_COUNT, HABIT_DEVELOP_NUM and USER_HABIT_ADDTIME are Strings, so callers parse them
 * before comparing or counting.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 习惯分类下的条目
 */

public class HabitClassItem  implements Serializable{
    private String HABIT_ID;
    private String HABIT_NAME;
    /**
     * Shares its name with the field in HabitBean and HabitTag, but nothing in this class links it
     * to them or checks that it matches.
     */
    private String HABIT_CLASS_ID;
    private String HABIT_ICON;
    private String HABIT_JOIN_COUNT;
    private String IS_JOIN;
    private String HABIT_DEVELOP_NUM;
    private String USER_HABIT_ADDTIME;
    private String USER_HABIT_DOTIME;
    private String HABIT_TREE_STATUS;
    private String USER_HABIT_ID;
    private String TREE_SIGN;
    private String HABIT_DESC;
    private String SEACHNUM;
    /**
     * The only field with an initializer: each instance gets its own empty list, so getHABIT_TIPS
     * returns an empty list rather than null until setHABIT_TIPS replaces it.
     */
    private ArrayList<String> HABIT_TIPS=new ArrayList<>();
    private String CIRCLE_ID;

    public String getHABIT_ID() {
        return HABIT_ID;
    }

    public void setHABIT_ID(String HABIT_ID) {
        this.HABIT_ID = HABIT_ID;
    }

    public String getHABIT_NAME() {
        return HABIT_NAME;
    }

    public void setHABIT_NAME(String HABIT_NAME) {
        this.HABIT_NAME = HABIT_NAME;
    }

    public String getHABIT_CLASS_ID() {
        return HABIT_CLASS_ID;
    }

    public void setHABIT_CLASS_ID(String HABIT_CLASS_ID) {
        this.HABIT_CLASS_ID = HABIT_CLASS_ID;
    }

    public String getHABIT_ICON() {
        return HABIT_ICON;
    }

    public void setHABIT_ICON(String HABIT_ICON) {
        this.HABIT_ICON = HABIT_ICON;
    }

    public String getHABIT_JOIN_COUNT() {
        return HABIT_JOIN_COUNT;
    }

    public void setHABIT_JOIN_COUNT(String HABIT_JOIN_COUNT) {
        this.HABIT_JOIN_COUNT = HABIT_JOIN_COUNT;
    }

    /**
     * Returns the live list, so adding tips through it changes this item directly.
     */
    public ArrayList<String> getHABIT_TIPS() {
        return HABIT_TIPS;
    }

    /**
     * Replaces the list wholesale; null is accepted, and getHABIT_TIPS then returns null instead
     * of the initial empty list.
     */
    public void setHABIT_TIPS(ArrayList<String> HABIT_TIPS) {
        this.HABIT_TIPS = HABIT_TIPS;
    }

    public String getIS_JOIN() {
        return IS_JOIN;
    }

    public void setIS_JOIN(String IS_JOIN) {
        this.IS_JOIN = IS_JOIN;
    }

    public String getHABIT_DEVELOP_NUM() {
        return HABIT_DEVELOP_NUM;
    }

    public void setHABIT_DEVELOP_NUM(String HABIT_DEVELOP_NUM) {
        this.HABIT_DEVELOP_NUM = HABIT_DEVELOP_NUM;
    }

    public String getUSER_HABIT_ADDTIME() {
        return USER_HABIT_ADDTIME;
    }

    public void setUSER_HABIT_ADDTIME(String USER_HABIT_ADDTIME) {
        this.USER_HABIT_ADDTIME = USER_HABIT_ADDTIME;
    }

    public String getUSER_HABIT_DOTIME() {
        return USER_HABIT_DOTIME;
    }

    public void setUSER_HABIT_DOTIME(String USER_HABIT_DOTIME) {
        this.USER_HABIT_DOTIME = USER_HABIT_DOTIME;
    }

    public String getHABIT_TREE_STATUS() {
        return HABIT_TREE_STATUS;
    }

    public void setHABIT_TREE_STATUS(String HABIT_TREE_STATUS) {
        this.HABIT_TREE_STATUS = HABIT_TREE_STATUS;
    }

    public String getUSER_HABIT_ID() {
        return USER_HABIT_ID;
    }

    public void setUSER_HABIT_ID(String USER_HABIT_ID) {
        this.USER_HABIT_ID = USER_HABIT_ID;
    }

    public String getTREE_SIGN() {
        return TREE_SIGN;
    }

    public void setTREE_SIGN(String TREE_SIGN) {
        this.TREE_SIGN = TREE_SIGN;
    }

    public String getHABIT_DESC() {
        return HABIT_DESC;
    }

    public void setHABIT_DESC(String HABIT_DESC) {
        this.HABIT_DESC = HABIT_DESC;
    }

    public String getSEACHNUM() {
        return SEACHNUM;
    }

    public void setSEACHNUM(String SEACHNUM) {
        this.SEACHNUM = SEACHNUM;
    }

    public String getCIRCLE_ID() {
        return CIRCLE_ID;
    }

    public void setCIRCLE_ID(String CIRCLE_ID) {
        this.CIRCLE_ID = CIRCLE_ID;
    }
}
