package com.zenvitia.habit.bean;

/**
 * 在创建庄园后，发送广播刷新数据使用的
 */
public class EventFamilyRewardCreateBean {
}
