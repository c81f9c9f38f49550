package com.zenvitia.habit.bean;

/**
 * 发现首页中，点击推荐注册按钮后发送此广播，设置推荐注册成功时不需要显示立即参赛按钮，也不需要执行倒计时任务
 */
public class EventResisterBean {
}
