/*
 * Event carrying a single FIRST string. With no no-argument constructor it must be created with
 * that value, though null is accepted.
 */
package com.zenvitia.habit.bean;

/**
 * 在习惯设置详情页点下一步、完成，或回到上一步时需要通知HabitSettingFragment刷新数据，因此需要发送此广播
 * 不同的界面点不同的按钮，最终跳到同一个方法
 */
public class EventSetHabitBean {

    private String  FIRST;//1为跳转到估分界面 2为私人导师界面

    public EventSetHabitBean(String  FIRST) {
        this.FIRST=FIRST;
    }

    public String getFIRST() {
        return FIRST;
    }

    public void setFIRST(String FIRST) {
        this.FIRST = FIRST;
    }
}
