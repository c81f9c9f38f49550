/*
 * Describes one person on a billboard: user and habit identifiers, a time string, an ISME flag, a
 * display name, a head photo and a list of strings. All values pass through unchanged. Unlike
 * ClassDynamicBean, the nickname getter here does not URL-decode.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ClassBillboardUserBean implements Serializable{

      private String USER_ID;
    private String USER_HABIT_DOTIME;
    private String USER_HABIT_ID;


    /**
     * ISME is a string flag, not a boolean, so any test on it must compare against the exact text
     * the data supplies.
     */
    private String ISME;
    private String USER_NICKNAME;
     private String USER_HEADPHOTO;

    /**
     * The field is declared as ArrayList rather than List, and ArrayList is Serializable, which
     * fits the class's Serializable contract. It is null until set.
     */
    private ArrayList<String> list;

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getUSER_HABIT_DOTIME() {
        return USER_HABIT_DOTIME;
    }

    public void setUSER_HABIT_DOTIME(String USER_HABIT_DOTIME) {
        this.USER_HABIT_DOTIME = USER_HABIT_DOTIME;
    }

    public String getUSER_HABIT_ID() {
        return USER_HABIT_ID;
    }

    public void setUSER_HABIT_ID(String USER_HABIT_ID) {
        this.USER_HABIT_ID = USER_HABIT_ID;
    }

    public String getISME() {
        return ISME;
    }

    public void setISME(String ISME) {
        this.ISME = ISME;
    }

    public String getUSER_NICKNAME() {
        return USER_NICKNAME;
    }

    public void setUSER_NICKNAME(String USER_NICKNAME) {
        this.USER_NICKNAME = USER_NICKNAME;
    }

    public String getUSER_HEADPHOTO() {
        return USER_HEADPHOTO;
    }

    public void setUSER_HEADPHOTO(String USER_HEADPHOTO) {
        this.USER_HEADPHOTO = USER_HEADPHOTO;
    }

    public ArrayList<String> getList() {
        return list;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }
}
