package com.zenvitia.habit.bean;

/**
 * Asks the habit page to show the habit tree at position.
 */
public class ShowHabitTreeEvent {

    private int position;

    public ShowHabitTreeEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
