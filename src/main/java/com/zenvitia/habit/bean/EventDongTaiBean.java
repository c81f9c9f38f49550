package com.zenvitia.habit.bean;

/**
 * Posted after a dynamic was published. The tag is the integral count earned, "0" or empty when
 * none.
 */
public class EventDongTaiBean {

    private String tag;

    public EventDongTaiBean(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
