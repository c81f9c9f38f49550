/*
 * Event carrying the list position of a deleted item; the no-argument constructor leaves pos at 0.
 */
package com.zenvitia.habit.bean;

/**
 * 只用于我的食材大院，在列表中点击删除后，发送广播，以便刷新列表
 */
public class EventCircleSelfDelBean {

    private int pos;


    public EventCircleSelfDelBean(int pos) {
        this.pos = pos;
    }

    public EventCircleSelfDelBean() {
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
