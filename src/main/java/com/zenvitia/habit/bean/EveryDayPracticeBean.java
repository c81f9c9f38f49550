/*
 * One practice item with question, answer, two picture fields and identifiers, all strings.
 */
package com.zenvitia.habit.bean;

public class EveryDayPracticeBean {

    public String NUM;
    public String HABIT_NAME;
    public String HABIT_QUESTION;
    public String HABIT_ANSWER;
    public String LEFT_PIC;
    public String RIGHT_PIC;
    public String HLID;

}
