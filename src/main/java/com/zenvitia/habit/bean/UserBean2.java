/*
 * Holds a user's account record as strings, plus a numeric id and a boolean pay-password flag.
 * Every getter but one returns its stored field unchanged; getUSER_NICKNAME instead passes the
 * stored nickname through TextUtil.URLdncode, so what it returns may differ from what was set. Two
 * fields can be reached under two names each: CLASS_ID through both the CLASS_ID and USER_CLASS_ID
 * accessors, and isSetPayPwd through both the SetPayPwd and IsSetPayPwd pairs. A write through
 * either name is seen by both.
 */
package com.zenvitia.habit.bean;

import com.zenvitia.habit.util.TextUtil;

@SuppressWarnings("all")
public class UserBean2{

    private String USER_STATUS;
    private String USER_ID;
    private String TRUE_NAME;
    private String USER_PHONE;
    private String USER_NICKNAME;
    private String USER_HEADPHOTO;
    private String USER_GENDER;
    private String USER_BIRTHDAY;
    private String USER_AREA;
    private String USER_ADDRESS;
    private String USER_MEMBER_STATUS;
    private String USER_MEMBER_DATE;//	微信会员到期时间过期时间
    /**
     * Distinct from the SCHOOL_ID field declared lower in the class; each has its own accessors,
     * and setting one leaves the other unchanged.
     */
    private String USER_SCHOOL_ID;// 	用户角色学校ID
    /**
     * Backs both getCLASS_ID/setCLASS_ID and getUSER_CLASS_ID/setUSER_CLASS_ID; no separate
     * USER_CLASS_ID field exists.
     */
    private String CLASS_ID;// 	用户角色班级ID
    private String USER_REGISTER_TIME;// 	用户注册时间
    private String REGISTER_AD;//用户注册渠道
    private String CIRCLE_ROLE;
    private String USER_CHARACTER_LABEL;//人物标签
    private String USER_BACKGROUND;//背景图
    private String USER_GRADE;//年级
    /**
     * This field, the other *_NUM fields and USER_MONEY are counts kept as strings; callers must
     * parse them and handle null, which is their value before any setter runs.
     */
    private String USER_LIKE_NUM;//点赞数量
    private String USER_LOOK_NUM;
    private String USER_DEVELOP_NUM;//动态数量
    private String USER_FOLLOW_NUM;//关注数量
    private String USER_FANS_NUM;
    private String USER_INTEGRAL_NUM;//成长币数量
    private String USER_MONEY;//果壳豆数量
    /**
     * Kept as a string and never converted, so a check against the marker in the comment must use
     * string equality such as "-1".equals(getUSER_OFFICIAL()).
     */
    private String USER_OFFICIAL;//-1为官方账号
    private String CIRCLE_ID;//用户底部圈子
    private String USER_REALNAME;//用户真实名字
    private String CLASS_STATUS;
    /**
     * Primitive long, so it reads as 0 rather than null before setId is called; a zero id cannot
     * be told apart from an unset one.
     */
    private long id;
    /**
     * Primitive boolean defaulting to false; two accessor pairs read and write this same field.
     */
    private boolean isSetPayPwd;

    public String getTRUE_NAME() {
        return TRUE_NAME;
    }

    public void setTRUE_NAME(String TRUE_NAME) {
        this.TRUE_NAME = TRUE_NAME;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getUSER_PHONE() {
        return USER_PHONE;
    }

    public void setUSER_PHONE(String USER_PHONE) {
        this.USER_PHONE = USER_PHONE;
    }

    public String getUSER_STATUS() {
        return USER_STATUS;
    }

    public void setUSER_STATUS(String USER_STATUS) {
        this.USER_STATUS = USER_STATUS;
    }

    /**
     * Unlike the other getters, returns the result of TextUtil.URLdncode on the stored value
     * instead of the field itself. The setter stores its argument untouched, so a set-then-get
     * round trip goes through that call, and how a null nickname is treated depends on
     * TextUtil.URLdncode.
     */
    public String getUSER_NICKNAME() {
        return TextUtil.URLdncode(USER_NICKNAME);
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

    public String getUSER_ADDRESS() {
        return USER_ADDRESS;
    }

    public void setUSER_ADDRESS(String USER_ADDRESS) {
        this.USER_ADDRESS = USER_ADDRESS;
    }

    public String getUSER_MEMBER_STATUS() {
        return USER_MEMBER_STATUS;
    }

    public void setUSER_MEMBER_STATUS(String USER_MEMBER_STATUS) {
        this.USER_MEMBER_STATUS = USER_MEMBER_STATUS;
    }

    public String getUSER_MEMBER_DATE() {
        return USER_MEMBER_DATE;
    }

    public void setUSER_MEMBER_DATE(String USER_MEMBER_DATE) {
        this.USER_MEMBER_DATE = USER_MEMBER_DATE;
    }

    /**
     * Boolean-style getter for isSetPayPwd; getIsSetPayPwd below returns the same field.
     */
    public boolean isSetPayPwd() {
        return isSetPayPwd;
    }

    /**
     * Writes the same field as setIsSetPayPwd, so the two setters can be used interchangeably.
     */
    public void setSetPayPwd(boolean isSetPayPwd) {
        this.isSetPayPwd = isSetPayPwd;
    }

    public boolean getIsSetPayPwd() {
        return isSetPayPwd;
    }

    public void setIsSetPayPwd(boolean isSetPayPwd) {
        this.isSetPayPwd = isSetPayPwd;
    }

    public String getCIRCLE_ROLE() {
        return CIRCLE_ROLE;
    }

    public void setCIRCLE_ROLE(String CIRCLE_ROLE) {
        this.CIRCLE_ROLE = CIRCLE_ROLE;
    }

    public String getREGISTER_AD() {
        return REGISTER_AD;
    }

    public void setREGISTER_AD(String REGISTER_AD) {
        this.REGISTER_AD = REGISTER_AD;
    }

    public String getUSER_REGISTER_TIME() {
        return USER_REGISTER_TIME;
    }

    public void setUSER_REGISTER_TIME(String USER_REGISTER_TIME) {
        this.USER_REGISTER_TIME = USER_REGISTER_TIME;
    }

    public String getUSER_SCHOOL_ID() {
        return USER_SCHOOL_ID;
    }

    public void setUSER_SCHOOL_ID(String USER_SCHOOL_ID) {
        this.USER_SCHOOL_ID = USER_SCHOOL_ID;
    }

    /**
     * Reads CLASS_ID, the same value that getCLASS_ID returns.
     */
    public String getUSER_CLASS_ID() {
        return CLASS_ID;
    }

    /**
     * Assigns CLASS_ID, so it overwrites whatever setCLASS_ID stored, and the reverse also holds.
     */
    public void setUSER_CLASS_ID(String USER_CLASS_ID) {
        this.CLASS_ID = USER_CLASS_ID;
    }

    public String getUSER_CHARACTER_LABEL() {
        return USER_CHARACTER_LABEL;
    }

    public void setUSER_CHARACTER_LABEL(String USER_CHARACTER_LABEL) {
        this.USER_CHARACTER_LABEL = USER_CHARACTER_LABEL;
    }

    public String getUSER_BACKGROUND() {
        return USER_BACKGROUND;
    }

    public void setUSER_BACKGROUND(String USER_BACKGROUND) {
        this.USER_BACKGROUND = USER_BACKGROUND;
    }

    public String getUSER_GRADE() {
        return USER_GRADE;
    }

    public void setUSER_GRADE(String USER_GRADE) {
        this.USER_GRADE = USER_GRADE;
    }

    public String getUSER_LIKE_NUM() {
        return USER_LIKE_NUM;
    }

    public void setUSER_LIKE_NUM(String USER_LIKE_NUM) {
        this.USER_LIKE_NUM = USER_LIKE_NUM;
    }

    public String getUSER_LOOK_NUM() {
        return USER_LOOK_NUM;
    }

    public void setUSER_LOOK_NUM(String USER_LOOK_NUM) {
        this.USER_LOOK_NUM = USER_LOOK_NUM;
    }

    public String getUSER_DEVELOP_NUM() {
        return USER_DEVELOP_NUM;
    }

    public void setUSER_DEVELOP_NUM(String USER_DEVELOP_NUM) {
        this.USER_DEVELOP_NUM = USER_DEVELOP_NUM;
    }

    public String getUSER_FOLLOW_NUM() {
        return USER_FOLLOW_NUM;
    }

    public void setUSER_FOLLOW_NUM(String USER_FOLLOW_NUM) {
        this.USER_FOLLOW_NUM = USER_FOLLOW_NUM;
    }

    public String getUSER_FANS_NUM() {
        return USER_FANS_NUM;
    }

    public void setUSER_FANS_NUM(String USER_FANS_NUM) {
        this.USER_FANS_NUM = USER_FANS_NUM;
    }

    public String getUSER_INTEGRAL_NUM() {
        return USER_INTEGRAL_NUM;
    }

    public void setUSER_INTEGRAL_NUM(String USER_INTEGRAL_NUM) {
        this.USER_INTEGRAL_NUM = USER_INTEGRAL_NUM;
    }

    public String getUSER_MONEY() {
        return USER_MONEY;
    }

    public void setUSER_MONEY(String USER_MONEY) {
        this.USER_MONEY = USER_MONEY;
    }

    public String getUSER_OFFICIAL() {
        return USER_OFFICIAL;
    }

    public void setUSER_OFFICIAL(String USER_OFFICIAL) {
        this.USER_OFFICIAL = USER_OFFICIAL;
    }

    public String getCIRCLE_ID() {
        return CIRCLE_ID;
    }

    public void setCIRCLE_ID(String CIRCLE_ID) {
        this.CIRCLE_ID = CIRCLE_ID;
    }

    public String getUSER_REALNAME() {
        return USER_REALNAME;
    }

    public void setUSER_REALNAME(String USER_REALNAME) {
        this.USER_REALNAME = USER_REALNAME;
    }

    public String getCLASS_ID() {
        return CLASS_ID;
    }

    public void setCLASS_ID(String CLASS_ID) {
        this.CLASS_ID = CLASS_ID;
    }

    public String getCLASS_STATUS() {
        return CLASS_STATUS;
    }

    public void setCLASS_STATUS(String CLASS_STATUS) {
        this.CLASS_STATUS = CLASS_STATUS;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Declared after the accessors, which has no effect on behavior; it is independent of
     * USER_SCHOOL_ID.
     */
    private String SCHOOL_ID;

    public String getSCHOOL_ID() {
        return SCHOOL_ID;
    }

    public void setSCHOOL_ID(String SCHOOL_ID) {
        this.SCHOOL_ID = SCHOOL_ID;
    }
}
