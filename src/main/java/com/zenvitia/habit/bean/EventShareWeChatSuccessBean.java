package com.zenvitia.habit.bean;

/**
 * 在分享到微信、QQ完成后 回调页面刷新，用到此广播
 */
public class EventShareWeChatSuccessBean {
}
