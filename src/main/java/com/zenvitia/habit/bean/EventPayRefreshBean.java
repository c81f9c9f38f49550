package com.zenvitia.habit.bean;

/**
 * 在班课里的商品库里点兑换之后，发广播刷新menuFragment（我的钱币）
 */
public class EventPayRefreshBean {
}
