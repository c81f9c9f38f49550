/*
 * Groups a class record made of id, name, sort and status with a list of HABITLISTBean entries,
 * each carrying only an id and a name. Both the outer class and the nested type are Serializable,
 * so a whole tag and its list serialize together as long as the List implementation used is
 * serializable too.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 适用标签
 */
public class HabitTag implements Serializable{
    private String HABIT_CLASS_ID;
    private String HABIT_CLASS_NAME;
    /**
     * Held as a String, so ordering by it compares text unless the caller parses it first: "10"
     * sorts before "9" as text.
     */
    private String HABIT_CLASS_SORT;
    private String HABIT_CLASS_STATUS;
    private List<HABITLISTBean> HABITLIST;

    public String getHABIT_CLASS_ID() {
        return HABIT_CLASS_ID;
    }

    public void setHABIT_CLASS_ID(String HABIT_CLASS_ID) {
        this.HABIT_CLASS_ID = HABIT_CLASS_ID;
    }

    public String getHABIT_CLASS_NAME() {
        return HABIT_CLASS_NAME;
    }

    public void setHABIT_CLASS_NAME(String HABIT_CLASS_NAME) {
        this.HABIT_CLASS_NAME = HABIT_CLASS_NAME;
    }

    public String getHABIT_CLASS_SORT() {
        return HABIT_CLASS_SORT;
    }

    public void setHABIT_CLASS_SORT(String HABIT_CLASS_SORT) {
        this.HABIT_CLASS_SORT = HABIT_CLASS_SORT;
    }

    public String getHABIT_CLASS_STATUS() {
        return HABIT_CLASS_STATUS;
    }

    public void setHABIT_CLASS_STATUS(String HABIT_CLASS_STATUS) {
        this.HABIT_CLASS_STATUS = HABIT_CLASS_STATUS;
    }

    public List<HABITLISTBean> getHABITLIST() {
        return HABITLIST;
    }

    public void setHABITLIST(List<HABITLISTBean> HABITLIST) {
        this.HABITLIST = HABITLIST;
    }

    public static class HABITLISTBean implements Serializable {

        /**
         * The only constructor, so new HABITLISTBean() does not compile; both values are stored as
         * passed, null included.
         */
        public HABITLISTBean(String HABIT_ID, String HABIT_NAME) {
            this.HABIT_ID = HABIT_ID;
            this.HABIT_NAME = HABIT_NAME;
        }

        private String HABIT_ID;
        private String HABIT_NAME;

        public String getHABIT_ID() {
            return HABIT_ID;
        }

        public void setHABIT_ID(String HABIT_ID) {
            this.HABIT_ID = HABIT_ID;
        }

        public String getHABIT_NAME() {
            return HABIT_NAME;
        }

        public void setHABIT_NAME(String HABIT_NAME) {
            this.HABIT_NAME = HABIT_NAME;
        }
    }
}
