/*
 * Holds one award row as Strings, mixing upper-case fields with camelCase ones such as content,
 * isLike and rewardUserId, each with a plain getter and setter. Counts and flags like pariseNum,
 * commmentNum, isLike and STAR_NUM are all Strings, so a caller converts them before comparing or
 * adding. The class is Serializable but declares no serialVersionUID, so changing its fields
 * changes the derived value and blocks reading copies serialized earlier.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;

public class RewardListBean implements Serializable{

    private String USER_AWARD_ID;
    private String HABIT_NAME;
    private String TIME_RANGE;
    private String AWARD_TITLE;
    private String AWARD_USER_NAME;
    private String AWARD_URL;
    private String USER_AWARD_TIME;
    private String content; // 内容
    /**
     * This is a String, not a boolean, so a check on it compares text, and it is null until
     * setIsLike runs.
     */
    private String isLike; // 是否点赞
    private String awardType; //奖励类型
    private String habitId; //习惯id
    private String pariseNum; //点赞数量
    private String commmentNum; //评论数量
    private String rewardUserId; //用户id
    /**
     * STAR_NUM keeps upper-case naming, unlike the camelCase fields just above it, so its
     * accessors are getSTAR_NUM and setSTAR_NUM.
     */
    private String STAR_NUM;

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

    public String getUSER_AWARD_TIME() {
        return USER_AWARD_TIME;
    }

    public void setUSER_AWARD_TIME(String USER_AWARD_TIME) {
        this.USER_AWARD_TIME = USER_AWARD_TIME;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getAwardType() {
        return awardType;
    }

    public void setAwardType(String awardType) {
        this.awardType = awardType;
    }

    public String getHabitId() {
        return habitId;
    }

    public void setHabitId(String habitId) {
        this.habitId = habitId;
    }

    public String getPariseNum() {
        return pariseNum;
    }

    public void setPariseNum(String pariseNum) {
        this.pariseNum = pariseNum;
    }

    public String getCommmentNum() {
        return commmentNum;
    }

    public void setCommmentNum(String commmentNum) {
        this.commmentNum = commmentNum;
    }

    /**
     * The setter for rewardUserId sits after STAR_NUM's accessors; method order has no effect on
     * behaviour.
     */
    public String getRewardUserId() {
        return rewardUserId;
    }

    public String getSTAR_NUM() {
        return STAR_NUM;
    }

    public void setSTAR_NUM(String STAR_NUM) {
        this.STAR_NUM = STAR_NUM;
    }

    public void setRewardUserId(String rewardUserId) {
        this.rewardUserId = rewardUserId;
    }
}
