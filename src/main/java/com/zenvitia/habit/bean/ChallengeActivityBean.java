/*
 * Holds the data of one challenge activity as plain text fields, plus two lists: detail strings
 * and award entries. Callers fill it through setters and read it back through matching getters;
 * nothing checks or converts the values. The only derived value is getChallengeTime, which turns
 * the CHALLENGE_STATUS code into a display label. For status "3" the label also uses
 * CHALLENGE_NUM. Award entries are AWARD objects, an inner class, so each one is tied to an
 * instance of this bean.
 */
package com.zenvitia.habit.bean;

import com.zenvitia.habit.util.StrUtil;

import java.util.List;

public class ChallengeActivityBean {

    /**
     * Every scalar field is a String with no initial value, so each getter returns null until its
     * setter has run, even for counts and day numbers.
     */
    private String ACTIVITY_ID;
    private String ACTIVITY_NAME;
    private String ACTIVITY_PIC;
    private String ACTIVITY_DAYS;
    private String CIRCLE_ID;
    private String CIRCLE_NAME;
    private String START_TIME;
    private String END_TIME;
    private String ACTIVITY_HABIT_ID;
    private String ACTIVITY_WEEK_DAY;
    private String CIRCLE_TYPE;
    private String IS_JOIN;
    private String ACTIVITY_STATUS;
    private String ACTIVITY_NUM;
    private String HABIT_NAME;
    private String CHALLENGE_NUM;
    private String CHALLENGE_TIME;
    /**
     * Apart from CHALLENGE_NUM, this is the only field that getChallengeTime reads; it compares it
     * against the codes "1" to "5".
     */
    private String CHALLENGE_STATUS;

    /**
     * The four CHALLENGE_21/42/63/90 fields and their _NUM partners are only stored and returned;
     * no method here links them to each other or to CHALLENGE_STATUS.
     */
    private String CHALLENGE_21;
    private String CHALLENGE_42;
    private String CHALLENGE_63;
    private String CHALLENGE_90;
    private String CHALLENGE_21_NUM;
    private String CHALLENGE_42_NUM;
    private String CHALLENGE_63_NUM;
    private String CHALLENGE_90_NUM;
    private String ACTIVITY_FAIL_NUM;


    /**
     * Both list getters return the stored reference itself, so a caller that edits the returned
     * list changes this bean's contents.
     */
    private List<String> ACTIVITY_DETAIL;
    private List<AWARD> AWARDLIST;

    public String getACTIVITY_ID() {
        return ACTIVITY_ID;
    }

    public void setACTIVITY_ID(String ACTIVITY_ID) {
        this.ACTIVITY_ID = ACTIVITY_ID;
    }

    public String getACTIVITY_NAME() {
        return ACTIVITY_NAME;
    }

    public void setACTIVITY_NAME(String ACTIVITY_NAME) {
        this.ACTIVITY_NAME = ACTIVITY_NAME;
    }

    public List<String> getACTIVITY_DETAIL() {
        return ACTIVITY_DETAIL;
    }

    public void setACTIVITY_DETAIL(List<String> ACTIVITY_DETAIL) {
        this.ACTIVITY_DETAIL = ACTIVITY_DETAIL;
    }

    public String getACTIVITY_PIC() {
        return ACTIVITY_PIC;
    }

    public void setACTIVITY_PIC(String ACTIVITY_PIC) {
        this.ACTIVITY_PIC = ACTIVITY_PIC;
    }

    public String getACTIVITY_DAYS() {
        return ACTIVITY_DAYS;
    }

    public void setACTIVITY_DAYS(String ACTIVITY_DAYS) {
        this.ACTIVITY_DAYS = ACTIVITY_DAYS;
    }

    public String getCIRCLE_ID() {
        return CIRCLE_ID;
    }

    public void setCIRCLE_ID(String CIRCLE_ID) {
        this.CIRCLE_ID = CIRCLE_ID;
    }

    public String getCIRCLE_NAME() {
        return CIRCLE_NAME;
    }

    public void setCIRCLE_NAME(String CIRCLE_NAME) {
        this.CIRCLE_NAME = CIRCLE_NAME;
    }

    public String getSTART_TIME() {
        return START_TIME;
    }

    public void setSTART_TIME(String START_TIME) {
        this.START_TIME = START_TIME;
    }

    public String getEND_TIME() {
        return END_TIME;
    }

    public void setEND_TIME(String END_TIME) {
        this.END_TIME = END_TIME;
    }

    public String getACTIVITY_HABIT_ID() {
        return ACTIVITY_HABIT_ID;
    }

    public void setACTIVITY_HABIT_ID(String ACTIVITY_HABIT_ID) {
        this.ACTIVITY_HABIT_ID = ACTIVITY_HABIT_ID;
    }

    public String getACTIVITY_WEEK_DAY() {
        return ACTIVITY_WEEK_DAY;
    }

    public void setACTIVITY_WEEK_DAY(String ACTIVITY_WEEK_DAY) {
        this.ACTIVITY_WEEK_DAY = ACTIVITY_WEEK_DAY;
    }

    public String getCIRCLE_TYPE() {
        return CIRCLE_TYPE;
    }

    public void setCIRCLE_TYPE(String CIRCLE_TYPE) {
        this.CIRCLE_TYPE = CIRCLE_TYPE;
    }

    public String getIS_JOIN() {
        return IS_JOIN;
    }

    public void setIS_JOIN(String IS_JOIN) {
        this.IS_JOIN = IS_JOIN;
    }

    public String getACTIVITY_STATUS() {
        return ACTIVITY_STATUS;
    }

    public void setACTIVITY_STATUS(String ACTIVITY_STATUS) {
        this.ACTIVITY_STATUS = ACTIVITY_STATUS;
    }

    public String getACTIVITY_NUM() {
        return ACTIVITY_NUM;
    }

    public void setACTIVITY_NUM(String ACTIVITY_NUM) {
        this.ACTIVITY_NUM = ACTIVITY_NUM;
    }

    public String getHABIT_NAME() {
        return HABIT_NAME;
    }

    public void setHABIT_NAME(String HABIT_NAME) {
        this.HABIT_NAME = HABIT_NAME;
    }

    public List<AWARD> getAWARDLIST() {
        return AWARDLIST;
    }

    public void setAWARDLIST(List<AWARD> AWARDLIST) {
        this.AWARDLIST = AWARDLIST;
    }

    public String getCHALLENGE_NUM() {
        return CHALLENGE_NUM;
    }

    public void setCHALLENGE_NUM(String CHALLENGE_NUM) {
        this.CHALLENGE_NUM = CHALLENGE_NUM;
    }

    public String getCHALLENGE_TIME() {
        return CHALLENGE_TIME;
    }

    public void setCHALLENGE_TIME(String CHALLENGE_TIME) {
        this.CHALLENGE_TIME = CHALLENGE_TIME;
    }

    public String getCHALLENGE_STATUS() {
        return CHALLENGE_STATUS;
    }

    public void setCHALLENGE_STATUS(String CHALLENGE_STATUS) {
        this.CHALLENGE_STATUS = CHALLENGE_STATUS;
    }

    public String getCHALLENGE_21() {
        return CHALLENGE_21;
    }

    public void setCHALLENGE_21(String CHALLENGE_21) {
        this.CHALLENGE_21 = CHALLENGE_21;
    }

    public String getCHALLENGE_42() {
        return CHALLENGE_42;
    }

    public void setCHALLENGE_42(String CHALLENGE_42) {
        this.CHALLENGE_42 = CHALLENGE_42;
    }

    public String getCHALLENGE_63() {
        return CHALLENGE_63;
    }

    public void setCHALLENGE_63(String CHALLENGE_63) {
        this.CHALLENGE_63 = CHALLENGE_63;
    }

    public String getCHALLENGE_90() {
        return CHALLENGE_90;
    }

    public void setCHALLENGE_90(String CHALLENGE_90) {
        this.CHALLENGE_90 = CHALLENGE_90;
    }

    public String getCHALLENGE_21_NUM() {
        return CHALLENGE_21_NUM;
    }

    public void setCHALLENGE_21_NUM(String CHALLENGE_21_NUM) {
        this.CHALLENGE_21_NUM = CHALLENGE_21_NUM;
    }

    public String getCHALLENGE_42_NUM() {
        return CHALLENGE_42_NUM;
    }

    public void setCHALLENGE_42_NUM(String CHALLENGE_42_NUM) {
        this.CHALLENGE_42_NUM = CHALLENGE_42_NUM;
    }

    public String getCHALLENGE_63_NUM() {
        return CHALLENGE_63_NUM;
    }

    public void setCHALLENGE_63_NUM(String CHALLENGE_63_NUM) {
        this.CHALLENGE_63_NUM = CHALLENGE_63_NUM;
    }

    public String getCHALLENGE_90_NUM() {
        return CHALLENGE_90_NUM;
    }

    public void setCHALLENGE_90_NUM(String CHALLENGE_90_NUM) {
        this.CHALLENGE_90_NUM = CHALLENGE_90_NUM;
    }

    public String getACTIVITY_FAIL_NUM() {
        return ACTIVITY_FAIL_NUM;
    }

    public void setACTIVITY_FAIL_NUM(String ACTIVITY_FAIL_NUM) {
        this.ACTIVITY_FAIL_NUM = ACTIVITY_FAIL_NUM;
    }

    /**
     * Despite its name, this reads CHALLENGE_STATUS and never reads CHALLENGE_TIME; use
     * getCHALLENGE_TIME for the raw field. The "1".equals(...) form means a null status raises no
     * exception and reaches the final branch.
     */
    public String getChallengeTime() {
        if ("1".equals(CHALLENGE_STATUS)) {
            return "今日已完成";

        } else if ("2".equals(CHALLENGE_STATUS)) {
            return "今日未完成";

        } else if ("3".equals(CHALLENGE_STATUS)) {
            // Only this branch uses a second field. For example, status "3" with CHALLENGE_NUM "2"
            // yields "2次已失败", built from StrUtil.nullToStr's result for CHALLENGE_NUM followed by
            // the fixed suffix.
            return StrUtil.nullToStr(CHALLENGE_NUM) + "次已失败";

        } else if ("4".equals(CHALLENGE_STATUS)) {
            return "未报名无资格";

        } else if ("5".equals(CHALLENGE_STATUS)) {
            return "90次成功了";
        }else{
            // Null, an empty status, and any code outside "1" to "5" (such as "6" or " 1" with a
            // space) all yield the empty string.
            return "";
        }
    }

    /**
     * Because AWARD is a non-static inner class, each instance keeps a reference to an enclosing
     * ChallengeActivityBean. Code in this package must therefore create one as outer.new AWARD(),
     * not with a bare new AWARD().
     */
    public class AWARD {

        /**
         * These fields are plain strings that are stored and returned as given; ACTIVITY_AWARD_DAY
         * is text here and is not parsed.
         */
        private String ACTIVITY_AWARD_PIC;
        private String ACTIVITY_AWARD_DAY;
        private String ACTIVITY_AWARD_KEYWORD;
        private String AWARD_GOODS_VALUE;

        /**
         * The constructor is package-private, so code outside com.zenvitia.habit.bean cannot create
         * an AWARD with new.
         */
        AWARD() {
        }

        public String getACTIVITY_AWARD_DAY() {
            return ACTIVITY_AWARD_DAY;
        }

        public void setACTIVITY_AWARD_DAY(String ACTIVITY_AWARD_DAY) {
            this.ACTIVITY_AWARD_DAY = ACTIVITY_AWARD_DAY;
        }

        public String getACTIVITY_AWARD_PIC() {
            return ACTIVITY_AWARD_PIC;
        }

        public void setACTIVITY_AWARD_PIC(String ACTIVITY_AWARD_PIC) {
            this.ACTIVITY_AWARD_PIC = ACTIVITY_AWARD_PIC;
        }

        public String getAWARD_GOODS_VALUE() {
            return AWARD_GOODS_VALUE;
        }

        public void setAWARD_GOODS_VALUE(String AWARD_GOODS_VALUE) {
            this.AWARD_GOODS_VALUE = AWARD_GOODS_VALUE;
        }

        public String getACTIVITY_AWARD_KEYWORD() {
            return ACTIVITY_AWARD_KEYWORD;
        }

        public void setACTIVITY_AWARD_KEYWORD(String ACTIVITY_AWARD_KEYWORD) {
            this.ACTIVITY_AWARD_KEYWORD = ACTIVITY_AWARD_KEYWORD;
        }

    }
}
