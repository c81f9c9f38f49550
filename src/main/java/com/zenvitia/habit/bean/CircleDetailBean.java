/*
 * Describes one circle as string fields with getters and setters. It covers ids, name, type,
 * member and develop counts, join and exit flags, start and end times, a QR code field and the
 * linked habit and activity. It also holds three lists: notices, habit tips, and develop entries
 * whose element type comes from ClassIndexBean. Values are stored and returned unchanged, with no
 * validation. toString prints every field, which is useful for logging a whole circle at once.
 */
package com.zenvitia.habit.bean;

import com.zenvitia.habit.add.bean.clas.ClassIndexBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this bean also writes the three lists, so it only succeeds when the list
 * implementations and every element in them are serializable.
 */
public class CircleDetailBean implements Serializable {

    private String CIRCLE_ID;
    private String CIRCLE_NO;
    private String CIRCLE_TYPE;
    private String CIRCLE_NAME;
    private String CIRCLE_TIME;
    private String CIRCLE_MEMBER_NUM;
    private String CIRCLE_DEVELOP_NUM;
    private String CIRCLE_ISJOIN;
    private String CIRCLE_PIC;
    private String CIRCLE_HABIT_ID;
    private String START_TIME;
    private String END_TIME;
    private String CIRCLE_QR_CODE;
    private String HABIT_NAME;
    private String IS_OUT;
    private String ACTIVITY_TYPE;
    private String ACTIVITY_ID;
    private String ACTIVITY_CLASS_NAME;
    private String USER_TYPE;
    /**
     * The list fields keep whatever reference the setter received, and the getters hand that same
     * reference back; a caller that edits the list changes the bean. A list that was never set
     * stays null.
     */
    private List<CircleNoticeBean> CIRCLE_NOTICE;
    private List<String> HABIT_TIPS;
    /**
     * The element type is nested in ClassIndexBean in another package, so changes to that class
     * directly affect what this list can hold.
     */
    private List<ClassIndexBean.DEVELOPLISTBean> DEVELOPLIST;

    public String getCIRCLE_NO() {
        return CIRCLE_NO;
    }

    public void setCIRCLE_NO(String CIRCLE_NO) {
        this.CIRCLE_NO = CIRCLE_NO;
    }

    public String getCIRCLE_TYPE() {
        return CIRCLE_TYPE;
    }

    public void setCIRCLE_TYPE(String CIRCLE_TYPE) {
        this.CIRCLE_TYPE = CIRCLE_TYPE;
    }

    public String getCIRCLE_NAME() {
        return CIRCLE_NAME;
    }

    public void setCIRCLE_NAME(String CIRCLE_NAME) {
        this.CIRCLE_NAME = CIRCLE_NAME;
    }

    public String getCIRCLE_TIME() {
        return CIRCLE_TIME;
    }

    public void setCIRCLE_TIME(String CIRCLE_TIME) {
        this.CIRCLE_TIME = CIRCLE_TIME;
    }

    public String getCIRCLE_MEMBER_NUM() {
        return CIRCLE_MEMBER_NUM;
    }

    public void setCIRCLE_MEMBER_NUM(String CIRCLE_MEMBER_NUM) {
        this.CIRCLE_MEMBER_NUM = CIRCLE_MEMBER_NUM;
    }

    public String getCIRCLE_DEVELOP_NUM() {
        return CIRCLE_DEVELOP_NUM;
    }

    public void setCIRCLE_DEVELOP_NUM(String CIRCLE_DEVELOP_NUM) {
        this.CIRCLE_DEVELOP_NUM = CIRCLE_DEVELOP_NUM;
    }

    public String getCIRCLE_ISJOIN() {
        return CIRCLE_ISJOIN;
    }

    public void setCIRCLE_ISJOIN(String CIRCLE_ISJOIN) {
        this.CIRCLE_ISJOIN = CIRCLE_ISJOIN;
    }

    public String getCIRCLE_PIC() {
        return CIRCLE_PIC;
    }

    public void setCIRCLE_PIC(String CIRCLE_PIC) {
        this.CIRCLE_PIC = CIRCLE_PIC;
    }

    public List<ClassIndexBean.DEVELOPLISTBean> getDEVELOPLIST() {
        return DEVELOPLIST;
    }

    public void setDEVELOPLIST(List<ClassIndexBean.DEVELOPLISTBean> DEVELOPLIST) {
        this.DEVELOPLIST = DEVELOPLIST;
    }

    public String getACTIVITY_ID() {
        return ACTIVITY_ID;
    }

    public void setACTIVITY_ID(String ACTIVITY_ID) {
        this.ACTIVITY_ID = ACTIVITY_ID;
    }

    public List<CircleNoticeBean> getCIRCLE_NOTICE() {
        return CIRCLE_NOTICE;
    }

    public void setCIRCLE_NOTICE(List<CircleNoticeBean> CIRCLE_NOTICE) {
        this.CIRCLE_NOTICE = CIRCLE_NOTICE;
    }

    public List<String> getHABIT_TIPS() {
        return HABIT_TIPS;
    }

    public void setHABIT_TIPS(List<String> HABIT_TIPS) {
        this.HABIT_TIPS = HABIT_TIPS;
    }

    public String getIS_OUT() {
        return IS_OUT;
    }

    public void setIS_OUT(String IS_OUT) {
        this.IS_OUT = IS_OUT;
    }

    public String getACTIVITY_TYPE() {
        return ACTIVITY_TYPE;
    }

    public void setACTIVITY_TYPE(String ACTIVITY_TYPE) {
        this.ACTIVITY_TYPE = ACTIVITY_TYPE;
    }

    public String getACTIVITY_CLASS_NAME() {
        return ACTIVITY_CLASS_NAME;
    }

    public void setACTIVITY_CLASS_NAME(String ACTIVITY_CLASS_NAME) {
        this.ACTIVITY_CLASS_NAME = ACTIVITY_CLASS_NAME;
    }


    public String getCIRCLE_ID() {
        return CIRCLE_ID;
    }

    public void setCIRCLE_ID(String CIRCLE_ID) {
        this.CIRCLE_ID = CIRCLE_ID;
    }

    public String getCIRCLE_HABIT_ID() {
        return CIRCLE_HABIT_ID;
    }

    public void setCIRCLE_HABIT_ID(String CIRCLE_HABIT_ID) {
        this.CIRCLE_HABIT_ID = CIRCLE_HABIT_ID;
    }

    public String getSTART_TIME() {
        return START_TIME;
    }

    public void setSTART_TIME(String START_TIME) {
        this.START_TIME = START_TIME;
    }

    public String getEND_TIME() {
        return END_TIME;
    }

    public void setEND_TIME(String END_TIME) {
        this.END_TIME = END_TIME;
    }

    public String getHABIT_NAME() {
        return HABIT_NAME;
    }

    public void setHABIT_NAME(String HABIT_NAME) {
        this.HABIT_NAME = HABIT_NAME;
    }

    public String getCIRCLE_QR_CODE() {
        return CIRCLE_QR_CODE;
    }

    public void setCIRCLE_QR_CODE(String CIRCLE_QR_CODE) {
        this.CIRCLE_QR_CODE = CIRCLE_QR_CODE;
    }

    public String getUSER_TYPE() {
        return USER_TYPE;
    }

    public void setUSER_TYPE(String USER_TYPE) {
        this.USER_TYPE = USER_TYPE;
    }

    /**
     * Every one of the 22 fields appears here. Lists are printed through their own toString, which
     * for element types that do not override it shows only the class name and hash. A field added
     * to the class must also be added here, or it will be missing from the output.
     */
    @Override
    public String toString() {
        // String concatenation prints a null field as the text null, so a quoted field shows
        // 'null' whether the value is missing or is the literal string "null". The fields are not
        // printed in declaration order; ACTIVITY_CLASS_NAME comes after HABIT_TIPS.
        return "CircleDetailBean{" +
                "CIRCLE_ID='" + CIRCLE_ID + '\'' +
                ", CIRCLE_NO='" + CIRCLE_NO + '\'' +
                ", CIRCLE_TYPE='" + CIRCLE_TYPE + '\'' +
                ", CIRCLE_NAME='" + CIRCLE_NAME + '\'' +
                ", CIRCLE_TIME='" + CIRCLE_TIME + '\'' +
                ", CIRCLE_MEMBER_NUM='" + CIRCLE_MEMBER_NUM + '\'' +
                ", CIRCLE_DEVELOP_NUM='" + CIRCLE_DEVELOP_NUM + '\'' +
                ", CIRCLE_ISJOIN='" + CIRCLE_ISJOIN + '\'' +
                ", CIRCLE_PIC='" + CIRCLE_PIC + '\'' +
                ", CIRCLE_HABIT_ID='" + CIRCLE_HABIT_ID + '\'' +
                ", START_TIME='" + START_TIME + '\'' +
                ", END_TIME='" + END_TIME + '\'' +
                ", CIRCLE_QR_CODE='" + CIRCLE_QR_CODE + '\'' +
                ", HABIT_NAME='" + HABIT_NAME + '\'' +
                ", IS_OUT='" + IS_OUT + '\'' +
                ", ACTIVITY_TYPE='" + ACTIVITY_TYPE + '\'' +
                ", ACTIVITY_ID='" + ACTIVITY_ID + '\'' +
                ", CIRCLE_NOTICE=" + CIRCLE_NOTICE +
                ", HABIT_TIPS=" + HABIT_TIPS +
                ", ACTIVITY_CLASS_NAME='" + ACTIVITY_CLASS_NAME + '\'' +
                ", USER_TYPE='" + USER_TYPE + '\'' +
                ", DEVELOPLIST=" + DEVELOPLIST +
                '}';
    }
}
