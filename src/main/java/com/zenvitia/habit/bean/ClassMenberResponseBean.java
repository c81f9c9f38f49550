/*
 * Wraps a member list together with an ISMANAGER flag that is kept as a string. The list holds
 * ClassMenberBean entries and is null until set.
 */
package com.zenvitia.habit.bean;

import java.util.List;

public class ClassMenberResponseBean {

    private String ISMANAGER;

    private List<ClassMenberBean> USERLIST;

    public String getISMANAGER() {
        return ISMANAGER;
    }

    public void setISMANAGER(String ISMANAGER) {
        this.ISMANAGER = ISMANAGER;
    }

    public List<ClassMenberBean> getUSERLIST() {
        return USERLIST;
    }

    public void setUSERLIST(List<ClassMenberBean> USERLIST) {
        this.USERLIST = USERLIST;
    }
}
