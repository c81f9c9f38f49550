/*
 * Groups three lists for one billboard view: habits, people and date entries. Because the class
 * implements Serializable, the whole object serializes only if every element it holds does.
 * ClassHabitListBean and ClassBillboardUserBean both implement Serializable.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassBillboardBean implements Serializable{

    private ArrayList<ClassHabitListBean> habits;
    private ArrayList<ClassBillboardUserBean> person;
    private List<ClassBillboardDateBean> datelist;

    public ArrayList<ClassHabitListBean> getHabits() {
        return habits;
    }

    public void setHabits(ArrayList<ClassHabitListBean> habits) {
        this.habits = habits;
    }

    public ArrayList<ClassBillboardUserBean> getPerson() {
        return person;
    }

    public void setPerson(ArrayList<ClassBillboardUserBean> person) {
        this.person = person;
    }

    public List<ClassBillboardDateBean> getDatelist() {
        return datelist;
    }

    public void setDatelist(List<ClassBillboardDateBean> datelist) {
        this.datelist = datelist;
    }
}
