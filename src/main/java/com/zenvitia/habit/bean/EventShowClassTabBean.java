package com.zenvitia.habit.bean;

/**
 * 在首页里面处于具体班课的任意界面，如果切换学校，需要跳到首页，如果原班课或新班课是食材大院，需要发送此广播
 */
public class EventShowClassTabBean {
}
