package com.zenvitia.habit.bean;

/**
 * 在班课的社团主页中，设置连续××天之后，发送广播通知SetHabitFragment刷新
 */
public class EventSetHabitContinuBean {
}
