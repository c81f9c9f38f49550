package com.zenvitia.habit.bean;

/**
 * 第三方分享页分享成功后，分享失败或者分享取消后，分享失败后发送此广播
 * 接收地点为分享Activity的前一个Activity
 */
public class EventShareResultOkBean {
}
