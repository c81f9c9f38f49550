package com.zenvitia.habit.bean;

/**
 * 在家长会圈内设置支付的时候，支付成功需要发广播给ParentCircleActivity刷新数据
 */
public class EventPayOkBean {
}
