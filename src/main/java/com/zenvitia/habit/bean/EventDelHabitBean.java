package com.zenvitia.habit.bean;

/**
 * Posted when a habit is deleted; position is the habit tree's index in the habit pager.
 */
public class EventDelHabitBean {

    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
