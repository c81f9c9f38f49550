package com.zenvitia.habit.bean;

/**
 * 在我的模块 修改信息后 发送广播 通知menuFragment刷新数据
 */
public class EventPersonCenterDataChangeBean {
}
