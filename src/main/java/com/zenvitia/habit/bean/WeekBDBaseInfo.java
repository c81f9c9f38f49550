package com.zenvitia.habit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Header of the class ranking (Api.classRankingOrder, TYPE "1" week, "2" month). It is the
 * ranking header of BandDanBaseInfo (USER_ORDER, NUM, ONE, TWO, THREE) plus the fields below.
 * Passed between screens as a Serializable extra.
 */
public class WeekBDBaseInfo extends BandDanBaseInfo implements Serializable {

    private String OTHER;
    private String START_SHOW;
    private String END_SHOW;
    /**
     * "2" means the month board is not open yet.
     */
    private String MONTH_STATUS;
    private List<HabitInfo> HABIT_LIST;

    public String getOTHER() {
        return OTHER;
    }

    public String getSTART_SHOW() {
        return START_SHOW;
    }

    public String getEND_SHOW() {
        return END_SHOW;
    }

    public String getMONTH_STATUS() {
        return MONTH_STATUS;
    }

    public List<HabitInfo> getHABIT_LIST() {
        return HABIT_LIST;
    }

    public static class HabitInfo implements Serializable {
        private String HABIT_ID;
        private String HABIT_NAME;
        private String HABIT_ICON;

        public String getHABIT_ID() {
            return HABIT_ID;
        }

        public String getHABIT_NAME() {
            return HABIT_NAME;
        }

        public String getHABIT_ICON() {
            return HABIT_ICON;
        }
    }
}
