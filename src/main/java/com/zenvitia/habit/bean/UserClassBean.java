/*
 * Pairs a class's ID with its name as two strings, each null until its setter is called, with one
 * getter and one setter per field.
 */
package com.zenvitia.habit.bean;

public class UserClassBean {

    private String CLASS_ID;
    private String CLASS_NAME;

    public String getCLASS_ID() {
        return CLASS_ID;
    }

    public void setCLASS_ID(String CLASS_ID) {
        this.CLASS_ID = CLASS_ID;
    }

    public String getCLASS_NAME() {
        return CLASS_NAME;
    }

    public void setCLASS_NAME(String CLASS_NAME) {
        this.CLASS_NAME = CLASS_NAME;
    }
}
