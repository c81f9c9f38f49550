package com.zenvitia.habit.bean;

/**
 * Posted when class data changed, so listeners reload the class info. Carries no data.
 */
public class EventChangeClassDataBean {
}
