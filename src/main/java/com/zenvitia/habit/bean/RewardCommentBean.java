/*
 * Holds one comment on an award, with all fields stored as Strings. The getters for USER_NICKNAME
 * and AWARD_COMMENT_VALUE pass the stored value through TextUtil.URLdncode on each read, while
 * their setters store the input unchanged. Every other getter returns its field as is.
 */
package com.zenvitia.habit.bean;

import com.zenvitia.habit.util.TextUtil;

public class RewardCommentBean {

    private String AWARD_COMMENT_ID;
    private String USER_NICKNAME;
    private String USER_HEADPHOTO;
    private String AWARD_COMMENT_VALUE;
    private String AWARD_COMMENT_TIME;
    private String COMMENT_USER;
    private String USER_TYPE;

    public String getAWARD_COMMENT_ID() {
        return AWARD_COMMENT_ID;
    }

    public void setAWARD_COMMENT_ID(String AWARD_COMMENT_ID) {
        this.AWARD_COMMENT_ID = AWARD_COMMENT_ID;
    }

    public String getUSER_NICKNAME() {
        // The conversion runs at read time, not on write, so the field keeps the raw form that was
        // set. Calling the getter twice applies TextUtil.URLdncode twice to that same raw input,
        // not to its own earlier output.
        return TextUtil.URLdncode(USER_NICKNAME);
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

    public String getAWARD_COMMENT_VALUE() {
        return TextUtil.URLdncode(AWARD_COMMENT_VALUE);
    }

    public void setAWARD_COMMENT_VALUE(String AWARD_COMMENT_VALUE) {
        this.AWARD_COMMENT_VALUE = AWARD_COMMENT_VALUE;
    }

    public String getAWARD_COMMENT_TIME() {
        return AWARD_COMMENT_TIME;
    }

    public void setAWARD_COMMENT_TIME(String AWARD_COMMENT_TIME) {
        this.AWARD_COMMENT_TIME = AWARD_COMMENT_TIME;
    }

    public String getCOMMENT_USER() {
        return COMMENT_USER;
    }

    public void setCOMMENT_USER(String COMMENT_USER) {
        this.COMMENT_USER = COMMENT_USER;
    }

    public String getUSER_TYPE() {
        return USER_TYPE;
    }

    public void setUSER_TYPE(String USER_TYPE) {
        this.USER_TYPE = USER_TYPE;
    }
}
