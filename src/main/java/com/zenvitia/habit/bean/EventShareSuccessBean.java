package com.zenvitia.habit.bean;

/**
 * 只用于微信、QQ绑定成功，回调到页面刷新数据发送的广播
 */
public class EventShareSuccessBean {
}
