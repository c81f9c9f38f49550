/*
 * Holds one setting record: USER_HABIT_ID, HABIT_NAME, three further String values and a list of
 * Act entries, all null until set. Act is an inner, non-static class, so each Act instance is tied
 * to an enclosing HabitSettingBean and is constructed through one, as in outer.new Act().
 */
package com.zenvitia.habit.bean;

import java.util.List;

public class HabitSettingBean {
    /**
     * The setter stores the caller's list itself, so later changes to that list show through
     * getACTIVITY_LIST.
     */
    private List<Act> ACTIVITY_LIST;
    private String USER_HABIT_ID;
    private String HABIT_NAME;
    private String USER_HABIT_REMINDTIME;
    /**
     * Kept as a raw String; this class does not split or validate it, so its format is set
     * entirely by whoever fills it.
     */
    private String USER_HABIT_WEEKTIME;
    private String USER_HABIT_STYLE;

    public List<Act> getACTIVITY_LIST() {
        return ACTIVITY_LIST;
    }

    public void setACTIVITY_LIST(List<Act> ACTIVITY_LIST) {
        this.ACTIVITY_LIST = ACTIVITY_LIST;
    }

    public String getUSER_HABIT_ID() {
        return USER_HABIT_ID;
    }

    public void setUSER_HABIT_ID(String USER_HABIT_ID) {
        this.USER_HABIT_ID = USER_HABIT_ID;
    }

    public String getHABIT_NAME() {
        return HABIT_NAME;
    }

    public void setHABIT_NAME(String HABIT_NAME) {
        this.HABIT_NAME = HABIT_NAME;
    }

    public String getUSER_HABIT_REMINDTIME() {
        return USER_HABIT_REMINDTIME;
    }

    public void setUSER_HABIT_REMINDTIME(String USER_HABIT_REMINDTIME) {
        this.USER_HABIT_REMINDTIME = USER_HABIT_REMINDTIME;
    }

    public String getUSER_HABIT_WEEKTIME() {
        return USER_HABIT_WEEKTIME;
    }

    public void setUSER_HABIT_WEEKTIME(String USER_HABIT_WEEKTIME) {
        this.USER_HABIT_WEEKTIME = USER_HABIT_WEEKTIME;
    }

    public String getUSER_HABIT_STYLE() {
        return USER_HABIT_STYLE;
    }

    public void setUSER_HABIT_STYLE(String USER_HABIT_STYLE) {
        this.USER_HABIT_STYLE = USER_HABIT_STYLE;
    }

    /**
     * Being non-static, every Act keeps a reference to the HabitSettingBean that created it, and
     * its implicit constructor takes that outer instance as a hidden argument.
     */
    public class Act {
        private String ACTIVITY_ID;
        private String ACTIVITY_NAME;
        private String ACTIVITY_TYPE;
        /**
         * Held per Act entry and separate from the IS_JOIN field of HabitClassItem; nothing here
         * keeps the two in step.
         */
        private String IS_JOIN;

        public String getACTIVITY_NAME() {
            return ACTIVITY_NAME;
        }

        public void setACTIVITY_NAME(String ACTIVITY_NAME) {
            this.ACTIVITY_NAME = ACTIVITY_NAME;
        }

        public String getACTIVITY_TYPE() {
            return ACTIVITY_TYPE;
        }

        public void setACTIVITY_TYPE(String ACTIVITY_TYPE) {
            this.ACTIVITY_TYPE = ACTIVITY_TYPE;
        }

        public String getACTIVITY_ID() {
            return ACTIVITY_ID;
        }

        public void setACTIVITY_ID(String ACTIVITY_ID) {
            this.ACTIVITY_ID = ACTIVITY_ID;
        }

        public String getIS_JOIN() {
            return IS_JOIN;
        }

        public void setIS_JOIN(String IS_JOIN) {
            this.IS_JOIN = IS_JOIN;
        }

    }
}
