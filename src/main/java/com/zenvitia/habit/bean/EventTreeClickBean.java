package com.zenvitia.habit.bean;

/**
 * 在首页选做一棵树点击完成后，发送广播通知首页刷新树木状态
 */
public class EventTreeClickBean {
}
