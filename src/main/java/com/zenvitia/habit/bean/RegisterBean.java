/*
 * Holds parent, family and user identifiers and a token as strings. USER_ID has only a getter;
 * every other field has a getter and setter that store and return the value unchanged. Unlike
 * RegisterReturnValue it does not implement Serializable, so it cannot be written with Java object
 * serialization.
 */
package com.zenvitia.habit.bean;

import android.support.annotation.Nullable;

public class RegisterBean {
    private String FAMILY_ID;
    private String PARENT_ID;
    private String PARENT_NAME;
    private String PARENT_PHONE;
    private String PARENT_ROLE;
    private String PARENT_TYPE;
    private String USER_ID;

    /**
     * No setter exists and nothing in this class assigns USER_ID, so it reads null unless
     * reflection writes it.
     */
    public String getUSER_ID() {
        return USER_ID;
    }

    @Nullable
    private String TOKEN;

    public String getFAMILY_ID() {
        return FAMILY_ID;
    }

    public void setFAMILY_ID(String FAMILY_ID) {
        this.FAMILY_ID = FAMILY_ID;
    }

    public String getPARENT_ID() {
        return PARENT_ID;
    }

    public void setPARENT_ID(String PARENT_ID) {
        this.PARENT_ID = PARENT_ID;
    }

    public String getPARENT_NAME() {
        return PARENT_NAME;
    }

    public void setPARENT_NAME(String PARENT_NAME) {
        this.PARENT_NAME = PARENT_NAME;
    }

    public String getPARENT_PHONE() {
        return PARENT_PHONE;
    }

    public void setPARENT_PHONE(String PARENT_PHONE) {
        this.PARENT_PHONE = PARENT_PHONE;
    }

    public String getPARENT_ROLE() {
        return PARENT_ROLE;
    }

    public void setPARENT_ROLE(String PARENT_ROLE) {
        this.PARENT_ROLE = PARENT_ROLE;
    }

    public String getPARENT_TYPE() {
        return PARENT_TYPE;
    }

    public void setPARENT_TYPE(String PARENT_TYPE) {
        this.PARENT_TYPE = PARENT_TYPE;
    }

    /**
     * Can return null, so check before use.
     */
    public String getTOKEN() {
        return TOKEN;
    }

    public void setTOKEN(String TOKEN) {
        this.TOKEN = TOKEN;
    }
}
