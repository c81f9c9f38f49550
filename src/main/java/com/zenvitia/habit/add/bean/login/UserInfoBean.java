/*
 * Carries twelve string fields for a user's profile together with class, school and family ids,
 * each with a getter and setter and each null until set. It implements Serializable, and since
 * every field is a String the whole object can go through Java serialization without further work.
 * No method derives, checks or links values, so nothing ensures that CLASS_ID matches CLASS_NAME
 * or SCHOOL_ID matches SCHOOL_NAME.
 */
package com.zenvitia.habit.add.bean.login;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

    private String USER_NAME;
    private String USER_PIC;
    private String PARENT_ROLE;
    private String CLASS_NO;
    private String CLASS_NAME;
    private String SCHOOL_NAME;
    private String CLASS_PIC;
    /**
     * Ids are kept as text, so compare them with equals; == on Strings checks only reference
     * identity.
     */
    private String USER_ID;
    private String CLASS_ID;
    private String SCHOOL_ID;
    /**
     * Kept as a raw string; no constants or checks here limit which values it holds.
     */
    private String USER_TYPE;
    private String FAMILY_ID;


    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public String getUSER_PIC() {
        return USER_PIC;
    }

    public void setUSER_PIC(String USER_PIC) {
        this.USER_PIC = USER_PIC;
    }

    public String getPARENT_ROLE() {
        return PARENT_ROLE;
    }

    public void setPARENT_ROLE(String PARENT_ROLE) {
        this.PARENT_ROLE = PARENT_ROLE;
    }

    public String getCLASS_NO() {
        return CLASS_NO;
    }

    public void setCLASS_NO(String CLASS_NO) {
        this.CLASS_NO = CLASS_NO;
    }

    public String getCLASS_NAME() {
        return CLASS_NAME;
    }

    public void setCLASS_NAME(String CLASS_NAME) {
        this.CLASS_NAME = CLASS_NAME;
    }

    public String getSCHOOL_NAME() {
        return SCHOOL_NAME;
    }

    public void setSCHOOL_NAME(String SCHOOL_NAME) {
        this.SCHOOL_NAME = SCHOOL_NAME;
    }

    public String getCLASS_PIC() {
        return CLASS_PIC;
    }

    public void setCLASS_PIC(String CLASS_PIC) {
        this.CLASS_PIC = CLASS_PIC;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getCLASS_ID() {
        return CLASS_ID;
    }

    public void setCLASS_ID(String CLASS_ID) {
        this.CLASS_ID = CLASS_ID;
    }

    public String getSCHOOL_ID() {
        return SCHOOL_ID;
    }

    public void setSCHOOL_ID(String SCHOOL_ID) {
        this.SCHOOL_ID = SCHOOL_ID;
    }

    public String getUSER_TYPE() {
        return USER_TYPE;
    }

    public void setUSER_TYPE(String USER_TYPE) {
        this.USER_TYPE = USER_TYPE;
    }

    public String getFAMILY_ID() {
        return FAMILY_ID;
    }

    public void setFAMILY_ID(String FAMILY_ID) {
        this.FAMILY_ID = FAMILY_ID;
    }
}
