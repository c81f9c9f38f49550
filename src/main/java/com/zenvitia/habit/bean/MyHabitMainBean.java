/*
 * Holds one habit of the user together with its tree artwork, weekly status list, development
 * step, tips and flags, as one Serializable object with a plain getter and setter per field.
 * Nearly every value is text, including counts and flags, so callers compare them as strings and
 * parse numbers themselves. HABIT_TIPS is the only list that starts non-null; WEEKLIST and
 * COMMONSENSE stay null until set.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing a
 * field changes it and makes older serialized copies fail to deserialize. Every non-null field
 * value must be serializable as well, including the WeekStatusBean entries.
 */
public class MyHabitMainBean implements Serializable {
    private String USER_HABIT_ID;
    private String HABIT_ID;
    private String HABIT_NAME;
    private String USER_HABIT_DOTIME;
    private String HABIT_TREE_ID;
    private String HABIT_ICON;
    private String TREE_ZERO_PIC;
    private String TREE_PIC;
    private String DEVELOP_STATUS;
    private String USER_HABIT_WEEKTIME;
    /**
     * Compare with "1".equals(...) rather than ==, since the flag is a string and may be null.
     */
    private String IS_CLASS;//为1时为班级习惯
    private String TREE_NUM;//树木数量
    /**
     * Starts empty, so getHABIT_TIPS returns a list even if no tips were set; the getter hands out
     * this same list, so changes made through it change the bean.
     */
    private ArrayList<String> HABIT_TIPS = new ArrayList<String>();//习惯贴士
    /**
     * Same string-flag rule as IS_CLASS: test for "1" with equals.
     */
    private String IS_ACTIVITY;//是否为活动习惯 为1时为活动习惯
    private String HABIT_DEVELOP_MISSNUM;

    /**
     * Null until setWEEKLIST is called; loops over getWEEKLIST need a null check.
     */
    private ArrayList<WeekStatusBean> WEEKLIST;
    private String USER_HABIT_REMINDTIME;
    private String TREE_PIC2;

    /**
     * Boxed Boolean that starts null; unboxing it directly, as in an if on getISCHOOSE(), throws
     * NullPointerException until setISCHOOSE runs.
     */
    private Boolean ISCHOOSE;//自定义习惯是否被选中   临时效果 用于显示用户选择


    private String HABIT_DEVELOP_ID;
    private String HABIT_DEVELOP_TITLE;
    private String HABIT_DEVELOP_DO;
    private String HABIT_DEVELOP_CONFIRM;

    /**
     * Like WEEKLIST, null until a list is set.
     */
    private List<String> COMMONSENSE;
    /**
     * A count held as text; parse it before adding or comparing.
     */
    private String CONFIRM_NUM;//今天已对目标打卡的人数
    /**
     * Text code, so "000" must be matched exactly; a value such as "0" does not count as the same
     * style.
     */
    private String USER_HABIT_STYLE;//000为自定义习惯
    /**
     * Held as text; sorted as strings, "10" would come before "9", so parse to a number before
     * ordering.
     */
    private String NUM;//起排序作用的
    /**
     * Stored apart from HABIT_NAME, so setting one never updates the other; keep them in step when
     * the name changes.
     */
    private String HABIT_NAME_ENCODE;//url编码后的习惯名字
    private String CIRCLE_ID;

    public String getCONFIRM_NUM() {
        return CONFIRM_NUM;
    }

    public void setCONFIRM_NUM(String cONFIRM_NUM) {
        CONFIRM_NUM = cONFIRM_NUM;
    }

    public String getHABIT_DEVELOP_CONFIRM() {
        return HABIT_DEVELOP_CONFIRM;
    }

    public void setHABIT_DEVELOP_CONFIRM(String hABIT_DEVELOP_CONFIRM) {
        HABIT_DEVELOP_CONFIRM = hABIT_DEVELOP_CONFIRM;
    }

    public void setCOMMONSENSE(List<String> cOMMONSENSE) {
        COMMONSENSE = cOMMONSENSE;
    }

    public List<String> getCOMMONSENSE() {
        return COMMONSENSE;
    }

    public void setHABIT_DEVELOP_ID(String hABIT_DEVELOP_ID) {
        HABIT_DEVELOP_ID = hABIT_DEVELOP_ID;
    }

    public void setHABIT_DEVELOP_TITLE(String hABIT_DEVELOP_TITLE) {
        HABIT_DEVELOP_TITLE = hABIT_DEVELOP_TITLE;
    }

    public void setHABIT_DEVELOP_DO(String hABIT_DEVELOP_DO) {
        HABIT_DEVELOP_DO = hABIT_DEVELOP_DO;
    }

    public String getHABIT_DEVELOP_ID() {
        return HABIT_DEVELOP_ID;
    }
    public String getHABIT_DEVELOP_TITLE() {
        return HABIT_DEVELOP_TITLE;
    }
    public String getHABIT_DEVELOP_DO() {
        return HABIT_DEVELOP_DO;
    }

    public Boolean getISCHOOSE() {
        return ISCHOOSE;
    }

    public void setISCHOOSE(Boolean iSCHOOSE) {
        ISCHOOSE = iSCHOOSE;
    }

    public String getUSER_HABIT_ID() {
        return USER_HABIT_ID;
    }

    public void setUSER_HABIT_ID(String uSER_HABIT_ID) {
        USER_HABIT_ID = uSER_HABIT_ID;
    }

    public String getHABIT_ID() {
        return HABIT_ID;
    }

    public void setHABIT_ID(String hABIT_ID) {
        HABIT_ID = hABIT_ID;
    }

    public String getHABIT_NAME() {
        return HABIT_NAME;
    }

    public void setHABIT_NAME(String hABIT_NAME) {
        HABIT_NAME = hABIT_NAME;
    }

    public String getUSER_HABIT_DOTIME() {
        return USER_HABIT_DOTIME;
    }

    public void setUSER_HABIT_DOTIME(String uSER_HABIT_DOTIME) {
        USER_HABIT_DOTIME = uSER_HABIT_DOTIME;
    }

    public String getHABIT_TREE_ID() {
        return HABIT_TREE_ID;
    }

    public void setHABIT_TREE_ID(String hABIT_TREE_ID) {
        HABIT_TREE_ID = hABIT_TREE_ID;
    }

    public String getHABIT_ICON() {
        return HABIT_ICON;
    }

    public void setHABIT_ICON(String hABIT_ICON) {
        HABIT_ICON = hABIT_ICON;
    }

    public String getTREE_ZERO_PIC() {
        return TREE_ZERO_PIC;
    }

    public void setTREE_ZERO_PIC(String tREE_ZERO_PIC) {
        TREE_ZERO_PIC = tREE_ZERO_PIC;
    }

    public String getTREE_PIC() {
        return TREE_PIC;
    }

    public void setTREE_PIC(String tREE_PIC) {
        TREE_PIC = tREE_PIC;
    }

    public String getDEVELOP_STATUS() {
        return DEVELOP_STATUS;
    }

    public void setDEVELOP_STATUS(String dEVELOP_STATUS) {
        DEVELOP_STATUS = dEVELOP_STATUS;
    }

    public ArrayList<WeekStatusBean> getWEEKLIST() {
        return WEEKLIST;
    }

    public void setWEEKLIST(ArrayList<WeekStatusBean> wEEKLIST) {
        WEEKLIST = wEEKLIST;
    }

    public String getUSER_HABIT_REMINDTIME() {
        return USER_HABIT_REMINDTIME;
    }

    public void setUSER_HABIT_REMINDTIME(String uSER_HABIT_REMINDTIME) {
        USER_HABIT_REMINDTIME = uSER_HABIT_REMINDTIME;
    }

    public String getHABIT_DEVELOP_MISSNUM() {
        return HABIT_DEVELOP_MISSNUM;
    }

    public void setHABIT_DEVELOP_MISSNUM(String hABIT_DEVELOP_MISSNUM) {
        HABIT_DEVELOP_MISSNUM = hABIT_DEVELOP_MISSNUM;
    }

    public String getTREE_PIC2() {
        return TREE_PIC2;
    }

    public void setTREE_PIC2(String tREE_PIC2) {
        TREE_PIC2 = tREE_PIC2;
    }

    public String getIS_ACTIVITY() {
        return IS_ACTIVITY;
    }

    public String getTREE_NUM() {
        return TREE_NUM;
    }

    public void setTREE_NUM(String tREE_NUM) {
        TREE_NUM = tREE_NUM;
    }

    public String getIS_CLASS() {
        return IS_CLASS;
    }

    public void setIS_CLASS(String iS_CLASS) {
        IS_CLASS = iS_CLASS;
    }

    public void setIS_ACTIVITY(String iS_ACTIVITY) {
        IS_ACTIVITY = iS_ACTIVITY;
    }

    public ArrayList<String> getHABIT_TIPS() {
        return HABIT_TIPS;
    }

    public void setHABIT_TIPS(ArrayList<String> hABIT_TIPS) {
        HABIT_TIPS = hABIT_TIPS;
    }

    public String getUSER_HABIT_WEEKTIME() {
        return USER_HABIT_WEEKTIME;
    }

    public void setUSER_HABIT_WEEKTIME(String uSER_HABIT_WEEKTIME) {
        USER_HABIT_WEEKTIME = uSER_HABIT_WEEKTIME;
    }

    public String getUSER_HABIT_STYLE() {
        return USER_HABIT_STYLE;
    }

    public void setUSER_HABIT_STYLE(String uSER_HABIT_STYLE) {
        USER_HABIT_STYLE = uSER_HABIT_STYLE;
    }

    public String getNUM() {
        return NUM;
    }

    public void setNUM(String nUM) {
        NUM = nUM;
    }

    public String getHABIT_NAME_ENCODE() {
        return HABIT_NAME_ENCODE;
    }

    public void setHABIT_NAME_ENCODE(String hABIT_NAME_ENCODE) {
        HABIT_NAME_ENCODE = hABIT_NAME_ENCODE;
    }

    public String getCIRCLE_ID() {
        return CIRCLE_ID;
    }

    public void setCIRCLE_ID(String cIRCLE_ID) {
        CIRCLE_ID = cIRCLE_ID;
    }

}
