package com.zenvitia.habit.bean;

import java.io.Serializable;

/**
 * One date column of the class billboard: days is the date label, weeks the weekday label.
 * Serializable because ClassBillboardBean holds a list of these.
 */
public class ClassBillboardDateBean implements Serializable {

    private String days;
    private String weeks;

    public String getDays() {
        return days;
    }

    public String getWeeks() {
        return weeks;
    }
}
