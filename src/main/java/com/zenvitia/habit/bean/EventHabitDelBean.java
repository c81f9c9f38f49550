/*
 * Event carrying one deletion flag, which stays false unless setDel is called.
 */
package com.zenvitia.habit.bean;

/**
 * 在家长会圈界面删除某个习惯时发广播，监听刷新数据
 */
public class EventHabitDelBean {

    private boolean isDel;

    public boolean isDel() {
        return isDel;
    }

    public void setDel(boolean del) {
        isDel = del;
    }
}
