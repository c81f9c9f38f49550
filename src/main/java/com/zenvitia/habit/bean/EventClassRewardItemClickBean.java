package com.zenvitia.habit.bean;

/**
 * Posted when a reward item is tapped; position indexes the list the adapter shows.
 */
public class EventClassRewardItemClickBean {

    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
