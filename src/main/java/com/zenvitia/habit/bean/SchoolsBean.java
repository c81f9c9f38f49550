/*
 * Holds a school's identifier and name, a firstLetter String and an isHead flag, all set and read
 * through plain accessors; the class is Serializable.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;

public class SchoolsBean implements Serializable {

    private String SCHOOL_ID;
    private String SCHOOL_NAME;
    private String firstLetter;

    /**
     * As a primitive boolean this is false until setHead(true) is called. Its accessors follow the
     * boolean bean pattern, isHead and setHead, rather than getIsHead.
     */
    private boolean isHead;

    public boolean isHead() {
        return isHead;
    }

    public void setHead(boolean head) {
        isHead = head;
    }

    public String getSCHOOL_ID() {
        return SCHOOL_ID;
    }

    public void setSCHOOL_ID(String SCHOOL_ID) {
        this.SCHOOL_ID = SCHOOL_ID;
    }

    public String getSCHOOL_NAME() {
        return SCHOOL_NAME;
    }

    public void setSCHOOL_NAME(String SCHOOL_NAME) {
        this.SCHOOL_NAME = SCHOOL_NAME;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }
}
