/*
 * Holds six String fields, two of them identifiers, with one getter and one setter each and no
 * logic.
 */
package com.zenvitia.habit.bean;

public class SetHabitCallBackBean {

    private String USER_HABIT_ID;
    private String HABIT_ID;
    private String RESOURCE;

    /**
     * FIRST, FIRST_TREE and ISPAY are Strings, not booleans, so a check on them compares text and
     * must allow for null when a value was never set.
     */
    private String FIRST;
    private String FIRST_TREE;
    private String ISPAY;

    public String getISPAY() {
        return ISPAY;
    }

    public void setISPAY(String ISPAY) {
        this.ISPAY = ISPAY;
    }

    public String getUSER_HABIT_ID() {
        return USER_HABIT_ID;
    }

    public void setUSER_HABIT_ID(String USER_HABIT_ID) {
        this.USER_HABIT_ID = USER_HABIT_ID;
    }

    public String getHABIT_ID() {
        return HABIT_ID;
    }

    public void setHABIT_ID(String HABIT_ID) {
        this.HABIT_ID = HABIT_ID;
    }

    public String getRESOURCE() {
        return RESOURCE;
    }

    public void setRESOURCE(String RESOURCE) {
        this.RESOURCE = RESOURCE;
    }

    public String getFIRST() {
        return FIRST;
    }

    public void setFIRST(String FIRST) {
        this.FIRST = FIRST;
    }

    public String getFIRST_TREE() {
        return FIRST_TREE;
    }

    public void setFIRST_TREE(String FIRST_TREE) {
        this.FIRST_TREE = FIRST_TREE;
    }
}
