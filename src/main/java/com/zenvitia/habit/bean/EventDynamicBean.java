package com.zenvitia.habit.bean;

/**
 * Posted by MyDynamicAdapter when an image of a dynamic is tapped.
 */
public class EventDynamicBean {

    private String tag;

    public EventDynamicBean(String tag) {
        this.tag = tag;
    }
}
