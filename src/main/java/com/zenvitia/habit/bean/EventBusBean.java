package com.zenvitia.habit.bean;

/**
 * General EventBus message (login, habit set). The tag is the integral count to show, and may be
 * empty when there is nothing to show.
 */
public class EventBusBean {

    private String tag;

    public String getTag() {
        return tag;
    }
}
