/*
 * Holds a user's profile summary as strings: identity, birthday and area text, school and class
 * names, and several counts. Each getter returns its field as stored and each setter replaces it.
 * No check is made on the formats the field comments describe, so a birthday or area string in any
 * other shape is kept as given.
 */
package com.zenvitia.habit.bean;

public class UserInfo {

    private String USER_ID;//用户ID
    private String USER_NICKNAME;//用户昵称
    private String USER_HEADPHOTO;//用户头像
    /**
     * Kept as a string, so comparisons against the codes in the comment must be string
     * comparisons; no conversion happens here.
     */
    private String USER_GENDER;//用户性别，1：男；2：女
    private String USER_BIRTHDAY;//用户生日，格式为yyyy-mm-dd
    /**
     * Stored whole; splitting it into its parts on the hyphens is left to the caller.
     */
    private String USER_AREA;//省市区，格式为广东省-深圳市-南山区
    private String SCHOOL_NAME;//学校名
    private String CLASS_NAME;//班级名
    /**
     * This field and the other *_NUM fields are counts held as text and null until set; callers
     * parse them.
     */
    private String EVALUATION_NUM;//评价数量
    private String PHOTOS_NUM;//照片墙数量
    private String ACTION_NUM;//行为数量
    /**
     * Separate from USER_BACKGROUND below; each has its own accessors, and neither value is
     * derived from the other.
     */
    private String CIRCLE_BACKGROUND;//背景图
    private String CLASS_ID;//班级ID
    private String CIRCLE_NAME;//用户圈子名
    private String USER_BACKGROUND;//用户背景

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getUSER_NICKNAME() {
        return USER_NICKNAME;
    }

    public void setUSER_NICKNAME(String USER_NICKNAME) {
        this.USER_NICKNAME = USER_NICKNAME;
    }

    public String getUSER_HEADPHOTO() {
        return USER_HEADPHOTO;
    }

    public void setUSER_HEADPHOTO(String USER_HEADPHOTO) {
        this.USER_HEADPHOTO = USER_HEADPHOTO;
    }

    public String getUSER_GENDER() {
        return USER_GENDER;
    }

    public void setUSER_GENDER(String USER_GENDER) {
        this.USER_GENDER = USER_GENDER;
    }

    public String getUSER_BIRTHDAY() {
        return USER_BIRTHDAY;
    }

    public void setUSER_BIRTHDAY(String USER_BIRTHDAY) {
        this.USER_BIRTHDAY = USER_BIRTHDAY;
    }

    public String getUSER_AREA() {
        return USER_AREA;
    }

    public void setUSER_AREA(String USER_AREA) {
        this.USER_AREA = USER_AREA;
    }

    public String getUSER_BACKGROUND() {
        return USER_BACKGROUND;
    }

    public void setUSER_BACKGROUND(String USER_BACKGROUND) {
        this.USER_BACKGROUND = USER_BACKGROUND;
    }

    public String getSCHOOL_NAME() {
        return SCHOOL_NAME;
    }

    public void setSCHOOL_NAME(String SCHOOL_NAME) {
        this.SCHOOL_NAME = SCHOOL_NAME;
    }

    public String getCLASS_NAME() {
        return CLASS_NAME;
    }

    public void setCLASS_NAME(String CLASS_NAME) {
        this.CLASS_NAME = CLASS_NAME;
    }

    public String getEVALUATION_NUM() {
        return EVALUATION_NUM;
    }

    public void setEVALUATION_NUM(String EVALUATION_NUM) {
        this.EVALUATION_NUM = EVALUATION_NUM;
    }

    /**
     * Reads DEVELOP_NUM, which is declared at the bottom of the class; field position does not
     * affect access, so this getter works like the others.
     */
    public String getDEVELOP_NUM() {
        return DEVELOP_NUM;
    }

    public void setDEVELOP_NUM(String DEVELOP_NUM) {
        this.DEVELOP_NUM = DEVELOP_NUM;
    }

    public String getPHOTOS_NUM() {
        return PHOTOS_NUM;
    }

    public void setPHOTOS_NUM(String PHOTOS_NUM) {
        this.PHOTOS_NUM = PHOTOS_NUM;
    }

    public String getACTION_NUM() {
        return ACTION_NUM;
    }

    public void setACTION_NUM(String ACTION_NUM) {
        this.ACTION_NUM = ACTION_NUM;
    }

    public String getCIRCLE_BACKGROUND() {
        return CIRCLE_BACKGROUND;
    }

    public void setCIRCLE_BACKGROUND(String CIRCLE_BACKGROUND) {
        this.CIRCLE_BACKGROUND = CIRCLE_BACKGROUND;
    }

    public String getCLASS_ID() {
        return CLASS_ID;
    }

    public void setCLASS_ID(String CLASS_ID) {
        this.CLASS_ID = CLASS_ID;
    }

    public String getCIRCLE_NAME() {
        return CIRCLE_NAME;
    }

    public void setCIRCLE_NAME(String CIRCLE_NAME) {
        this.CIRCLE_NAME = CIRCLE_NAME;
    }

    private String DEVELOP_NUM;//成长记录
}
