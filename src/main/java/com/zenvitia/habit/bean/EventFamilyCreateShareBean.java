package com.zenvitia.habit.bean;

/**
 * 在创建分享家长会或建立庄园时，分享结果回调中发送此广播，用于刷新数据
 */
public class EventFamilyCreateShareBean {
}
