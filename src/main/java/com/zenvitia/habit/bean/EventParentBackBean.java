package com.zenvitia.habit.bean;

/**
 * 在分享页面中点击返回时，需要发送此广播告诉前一个界面刷新
 */
public class EventParentBackBean {
}
