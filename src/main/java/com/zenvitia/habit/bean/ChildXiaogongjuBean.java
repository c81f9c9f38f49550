/*
 * Carries one record of habit progress and its gift, as string fields with getters and setters.
 * The record includes tree and habit ids and names, voice URLs, an integral value and a develop
 * count. Award details sit in the nested AWARDINFOBean, reached through getAWARDINFO. Both classes
 * implement Serializable, so the whole record, including a non-null AWARDINFO, can go through Java
 * serialization together.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;

public class ChildXiaogongjuBean implements Serializable {

    /**
     * Numeric-looking fields such as this one and INTEGRAL are held as Strings, so callers must
     * parse them before any arithmetic; a null or non-numeric value is passed through unchanged.
     */
    private String HABIT_DEVELOP_NUMBER;
    private String GIFT;
    private String GIFT_SHARE;
    private String GIFT_NAME;
    private String TREE_NAME;
    private String HABIT_NAME;
    private String TREE_ID;
    private String HABIT_ID;
    /**
     * A null here means there is no award object, and getAWARDINFO then returns null. Callers must
     * check for it before reading any award field.
     */
    private AWARDINFOBean AWARDINFO;
    private String FAMILY_AWARD_ID;
    private String CHILDREN_VOICE_URL;
    private String PARENT_VOICE_URL;
    private String INTEGRAL;
    private String HABIT_DEVELOP_ID;

    public String getHABIT_DEVELOP_NUMBER() {
        return HABIT_DEVELOP_NUMBER;
    }

    public void setHABIT_DEVELOP_NUMBER(String HABIT_DEVELOP_NUMBER) {
        this.HABIT_DEVELOP_NUMBER = HABIT_DEVELOP_NUMBER;
    }

    public String getGIFT() {
        return GIFT;
    }

    public void setGIFT(String GIFT) {
        this.GIFT = GIFT;
    }

    public String getGIFT_SHARE() {
        return GIFT_SHARE;
    }

    public void setGIFT_SHARE(String GIFT_SHARE) {
        this.GIFT_SHARE = GIFT_SHARE;
    }

    public String getGIFT_NAME() {
        return GIFT_NAME;
    }

    public void setGIFT_NAME(String GIFT_NAME) {
        this.GIFT_NAME = GIFT_NAME;
    }

    public String getTREE_NAME() {
        return TREE_NAME;
    }

    public void setTREE_NAME(String TREE_NAME) {
        this.TREE_NAME = TREE_NAME;
    }

    public String getHABIT_NAME() {
        return HABIT_NAME;
    }

    public void setHABIT_NAME(String HABIT_NAME) {
        this.HABIT_NAME = HABIT_NAME;
    }

    public String getTREE_ID() {
        return TREE_ID;
    }

    public void setTREE_ID(String TREE_ID) {
        this.TREE_ID = TREE_ID;
    }

    public String getHABIT_ID() {
        return HABIT_ID;
    }

    public void setHABIT_ID(String HABIT_ID) {
        this.HABIT_ID = HABIT_ID;
    }

    public AWARDINFOBean getAWARDINFO() {
        return AWARDINFO;
    }

    public void setAWARDINFO(AWARDINFOBean AWARDINFO) {
        this.AWARDINFO = AWARDINFO;
    }

    public String getFAMILY_AWARD_ID() {
        return FAMILY_AWARD_ID;
    }

    public void setFAMILY_AWARD_ID(String FAMILY_AWARD_ID) {
        this.FAMILY_AWARD_ID = FAMILY_AWARD_ID;
    }

    public String getCHILDREN_VOICE_URL() {
        return CHILDREN_VOICE_URL;
    }

    public void setCHILDREN_VOICE_URL(String CHILDREN_VOICE_URL) {
        this.CHILDREN_VOICE_URL = CHILDREN_VOICE_URL;
    }

    public String getPARENT_VOICE_URL() {
        return PARENT_VOICE_URL;
    }

    public void setPARENT_VOICE_URL(String PARENT_VOICE_URL) {
        this.PARENT_VOICE_URL = PARENT_VOICE_URL;
    }

    public String getINTEGRAL() {
        return INTEGRAL;
    }

    public void setINTEGRAL(String INTEGRAL) {
        this.INTEGRAL = INTEGRAL;
    }

    public String getHABIT_DEVELOP_ID() {
        return HABIT_DEVELOP_ID;
    }

    public void setHABIT_DEVELOP_ID(String HABIT_DEVELOP_ID) {
        this.HABIT_DEVELOP_ID = HABIT_DEVELOP_ID;
    }

    /**
     * This class is static, unlike AWARD in ChallengeActivityBean, so it needs no enclosing
     * instance and can be built with a plain new. It must stay Serializable, because otherwise
     * serializing a parent whose AWARDINFO is set would fail with NotSerializableException.
     */
    public static class AWARDINFOBean implements Serializable {

        private String AWARD_TITLE;
        private String HABIT_NAME;
        private String AWARD_USER_NAME;
        private String AWARD_URL;
        private String STAR_NUM;
        private String AWARD_TYPE;
        private String SHARE_URL;
        /**
         * The award's own id; it is separate from FAMILY_AWARD_ID on the outer class, and nothing
         * here keeps the two in step.
         */
        private String USER_AWARD_ID;
        /**
         * TIME_RANGE is a single opaque string; this class neither splits it into a start and end
         * nor checks its format.
         */
        private String TIME_RANGE;

        public String getUSER_AWARD_ID() {
            return USER_AWARD_ID;
        }

        public void setUSER_AWARD_ID(String USER_AWARD_ID) {
            this.USER_AWARD_ID = USER_AWARD_ID;
        }

        public String getTIME_RANGE() {
            return TIME_RANGE;
        }

        public void setTIME_RANGE(String TIME_RANGE) {
            this.TIME_RANGE = TIME_RANGE;
        }

        public String getAWARD_TITLE() {
            return AWARD_TITLE;
        }

        public void setAWARD_TITLE(String AWARD_TITLE) {
            this.AWARD_TITLE = AWARD_TITLE;
        }

        public String getHABIT_NAME() {
            return HABIT_NAME;
        }

        public void setHABIT_NAME(String HABIT_NAME) {
            this.HABIT_NAME = HABIT_NAME;
        }

        public String getAWARD_USER_NAME() {
            return AWARD_USER_NAME;
        }

        public void setAWARD_USER_NAME(String AWARD_USER_NAME) {
            this.AWARD_USER_NAME = AWARD_USER_NAME;
        }

        public String getAWARD_URL() {
            return AWARD_URL;
        }

        public void setAWARD_URL(String AWARD_URL) {
            this.AWARD_URL = AWARD_URL;
        }

        public String getSTAR_NUM() {
            return STAR_NUM;
        }

        public void setSTAR_NUM(String STAR_NUM) {
            this.STAR_NUM = STAR_NUM;
        }

        public String getAWARD_TYPE() {
            return AWARD_TYPE;
        }

        public void setAWARD_TYPE(String AWARD_TYPE) {
            this.AWARD_TYPE = AWARD_TYPE;
        }

        public String getSHARE_URL() {
            return SHARE_URL;
        }

        public void setSHARE_URL(String SHARE_URL) {
            this.SHARE_URL = SHARE_URL;
        }
    }
}
