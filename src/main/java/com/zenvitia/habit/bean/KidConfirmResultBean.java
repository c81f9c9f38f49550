package com.zenvitia.habit.bean;

/**
 * Fields are public with no accessors, so they are read and assigned directly.
 */
public class KidConfirmResultBean {
     // 是否有红包功能1:有 2：没有 如果调用人角色是老师 3：家长
    public String RED_MONEY;
    public String RED_URL;
}
