/*
 * Holds one habit's name and identifier as strings. It is Serializable so it can sit inside the
 * habits list of ClassBillboardBean.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;

public class ClassHabitListBean implements Serializable{

     private String HABIT_NAME;
    private String  HABIT_ID;


    public String getHABIT_ID() {
        return HABIT_ID;
    }

    public void setHABIT_ID(String HABIT_ID) {
        this.HABIT_ID = HABIT_ID;
    }

    public String getHABIT_NAME() {
        return HABIT_NAME;
    }

    public void setHABIT_NAME(String HABIT_NAME) {
        this.HABIT_NAME = HABIT_NAME;
    }
}
