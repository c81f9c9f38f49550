/*
 * Groups three lists in one object: habits, each with an ID and name; datelist, a list of Strings;
 * and person, whose entries carry user fields plus their own String list. The getters return and
 * the setters store the very List objects given, never copies, and each list is null until set. No
 * method relates the lists to each other, so any matching of a person's list against datelist, or
 * of USER_HABIT_ID against HABIT_ID, is left to callers. None of the three types implements
 * Serializable.
 */
package com.zenvitia.habit.bean;

import java.util.List;

public class Bangdan {

    private List<HabitsBean> habits;
    /**
     * Dates are kept as plain Strings; nothing here parses or orders them.
     */
    private List<String> datelist;
    private List<PersonBean> person;

    public List<HabitsBean> getHabits() {
        return habits;
    }

    public void setHabits(List<HabitsBean> habits) {
        this.habits = habits;
    }

    public List<String> getDatelist() {
        return datelist;
    }

    public void setDatelist(List<String> datelist) {
        this.datelist = datelist;
    }

    public List<PersonBean> getPerson() {
        return person;
    }

    public void setPerson(List<PersonBean> person) {
        this.person = person;
    }

    public static class HabitsBean {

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

    public static class PersonBean {

        private String USER_ID;
        private String USER_HABIT_DOTIME;
        private String USER_HABIT_ID;
        /**
         * ISME is a String, not a boolean, so testing it means comparing text, and the caller must
         * handle a null value.
         */
        private String ISME;
        private String USER_NICKNAME;
        private String USER_HEADPHOTO;
        /**
         * Holds the exact list passed to setList, so changes made through getList alter this
         * person's data. Nothing ties its length to datelist.
         */
        private List<String> list;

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

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }
}
