package com.zenvitia.habit.bean;

/**
 * 在home界面，食材大院outerFragment中，点击后退后发送广播，以便刷新列表
 */
public class EventCircleOutBean {
}
