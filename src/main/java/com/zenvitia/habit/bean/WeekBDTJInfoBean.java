package com.zenvitia.habit.bean;

import java.util.List;

/**
 * Weekly statistics of one habit (Api.studentWeekRanking): the habit and its day cells. The month
 * ranking (Api.studentMonthRanking) returns the cells alone.
 */
public class WeekBDTJInfoBean {

    private String HABIT_ID;
    private List<Habit> HABIT_LIST;

    public String getHABIT_ID() {
        return HABIT_ID;
    }

    public List<Habit> getHABIT_LIST() {
        return HABIT_LIST;
    }

    /**
     * One day of training: HABIT_DEVELOP_TIME is the date ("yyyy-MM-dd..."), DEVELOP_WEEK the week
     * label and START_STATUS the star state, "1" to "4".
     */
    public static class Habit {
        private String DEVELOP_WEEK;
        private String START_STATUS;
        private String HABIT_DEVELOP_TIME;

        public String getDEVELOP_WEEK() {
            return DEVELOP_WEEK;
        }

        public String getSTART_STATUS() {
            return START_STATUS;
        }

        public String getHABIT_DEVELOP_TIME() {
            return HABIT_DEVELOP_TIME;
        }
    }
}
