/*
 * Holds only the STATUS string, which stays null until assigned.
 */
package com.zenvitia.habit.bean;

public class EveryDayPracticeResultBean {
    //0即没有；1即有权限
    public String STATUS;  //0为没有(是业务逻辑错误)，1为有权限；练习日志返回STATUS：0为没有权限，1为有
}
