package com.zenvitia.habit.bean;

import java.io.Serializable;

/**
 * One day of MyHabitMainBean.WEEKLIST: day is the date ("yyyy-MM-dd"), week its weekday number and
 * status the day's training state. Serializable because MyHabitMainBean is.
 */
public class WeekStatusBean implements Serializable {

    private String day;
    private String week;
    private String status;

    public String getDay() {
        return day;
    }

    public String getWeek() {
        return week;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
