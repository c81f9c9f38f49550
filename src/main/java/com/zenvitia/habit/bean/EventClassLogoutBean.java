package com.zenvitia.habit.bean;

/**
 * 在我的班课中，点击退出班课时需要给home界面发送该广播
 */
public class EventClassLogoutBean {
}
