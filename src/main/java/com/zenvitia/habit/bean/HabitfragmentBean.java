/*
 * Holds a list of MyHabitMainBean items plus TODAY and MEMBERDAY strings; all three are null until
 * their setters run, and the getter returns the list reference unchanged.
 */
package com.zenvitia.habit.bean;

import java.util.List;

public class HabitfragmentBean {
    private List<MyHabitMainBean> LIST;
    private String TODAY;
    private String MEMBERDAY;

    public void setLIST(List<MyHabitMainBean> LIST) {
        this.LIST = LIST;
    }

    public List<MyHabitMainBean> getLIST() {
        return LIST;
    }


    public String getTODAY() {
        return TODAY;
    }

    public void setTODAY(String TODAY) {
        this.TODAY = TODAY;
    }

    public String getMEMBERDAY() {
        return MEMBERDAY;
    }

    public void setMEMBERDAY(String MEMBERDAY) {
        this.MEMBERDAY = MEMBERDAY;
    }
}
