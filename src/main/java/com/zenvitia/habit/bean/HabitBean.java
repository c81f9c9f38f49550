/*
 * Holds an id, a name and a type for one entry as Strings, with a plain getter and setter for
 * each.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;

/**
 * 习惯分类
 */
public class HabitBean implements Serializable {
    /**
     * Serializable with no serialVersionUID declared, so the JVM computes one from the class
     * shape; adding or removing fields changes that value and stops older serialized instances
     * from being read.
     */
    private String HABIT_CLASS_ID;
    private String HABIT_CLASS_NAME;
    private String HABIT_CLASS_TYPE;


    public String getHABIT_CLASS_ID() {
        return HABIT_CLASS_ID;
    }

    public void setHABIT_CLASS_ID(String HABIT_CLASS_ID) {
        this.HABIT_CLASS_ID = HABIT_CLASS_ID;
    }

    public String getHABIT_CLASS_NAME() {
        return HABIT_CLASS_NAME;
    }

    public void setHABIT_CLASS_NAME(String HABIT_CLASS_NAME) {
        this.HABIT_CLASS_NAME = HABIT_CLASS_NAME;
    }

    public String getHABIT_CLASS_TYPE() {
        return HABIT_CLASS_TYPE;
    }

    public void setHABIT_CLASS_TYPE(String HABIT_CLASS_TYPE) {
        this.HABIT_CLASS_TYPE = HABIT_CLASS_TYPE;
    }
}
