/*
 * Carries no data, so only its type can tell receivers anything.
 */
package com.zenvitia.habit.bean;

public class EventPicListClickBean {
}
