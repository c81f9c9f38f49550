package com.zenvitia.habit.bean;

/**
 * Posted when the unread news count changed. Carries no data.
 */
public class EventNewsNumCHangeBean {
}
