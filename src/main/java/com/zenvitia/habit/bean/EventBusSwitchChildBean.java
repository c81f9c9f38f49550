package com.zenvitia.habit.bean;

/**
 * Posted when the current child is switched. Carries no data; the event type alone is the signal.
 */
public class EventBusSwitchChildBean {
}
