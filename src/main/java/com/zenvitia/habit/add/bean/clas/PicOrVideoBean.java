/*
 * Describes one entry as eleven String properties with plain getters and setters and no checks, so
 * each value stays null until set. It implements Serializable and holds only Strings, so instances
 * can go through Java serialization as they are.
 */
package com.zenvitia.habit.add.bean.clas;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes that value and makes previously serialized instances fail to
 * deserialize.
 */
public class PicOrVideoBean implements Serializable {

    private String HABIT_DEVELOP_ID;


    public String getHABIT_DEVELOP_ID() {
        return HABIT_DEVELOP_ID;
    }

    public void setHABIT_DEVELOP_ID(String HABIT_DEVELOP_ID) {
        this.HABIT_DEVELOP_ID = HABIT_DEVELOP_ID;
    }


    public String getUSER_NICKNAME() {
        return USER_NICKNAME;
    }

    public void setUSER_NICKNAME(String USER_NICKNAME) {
        this.USER_NICKNAME = USER_NICKNAME;
    }

    private String USER_NICKNAME;


    public String getHABIT_DEVELOP_SHARE() {
        return HABIT_DEVELOP_SHARE;
    }

    public void setHABIT_DEVELOP_SHARE(String HABIT_DEVELOP_SHARE) {
        this.HABIT_DEVELOP_SHARE = HABIT_DEVELOP_SHARE;
    }

    private String HABIT_DEVELOP_SHARE;


    public String getHABIT_DEVELOP_TIME() {
        return HABIT_DEVELOP_TIME;
    }

    public void setHABIT_DEVELOP_TIME(String HABIT_DEVELOP_TIME) {
        this.HABIT_DEVELOP_TIME = HABIT_DEVELOP_TIME;
    }

    private String HABIT_DEVELOP_TIME;


    public String getHABIT_DEVELOP_LIKE() {
        return HABIT_DEVELOP_LIKE;
    }

    public void setHABIT_DEVELOP_LIKE(String HABIT_DEVELOP_LIKE) {
        this.HABIT_DEVELOP_LIKE = HABIT_DEVELOP_LIKE;
    }

    private String HABIT_DEVELOP_LIKE;


    public String getHABIT_DEVELOP_COMMENT() {
        return HABIT_DEVELOP_COMMENT;
    }

    public void setHABIT_DEVELOP_COMMENT(String HABIT_DEVELOP_COMMENT) {
        this.HABIT_DEVELOP_COMMENT = HABIT_DEVELOP_COMMENT;
    }

    private String HABIT_DEVELOP_COMMENT;


    public String getHABIT_DEVELOP_FILETYPE() {
        return HABIT_DEVELOP_FILETYPE;
    }

    public void setHABIT_DEVELOP_FILETYPE(String HABIT_DEVELOP_FILETYPE) {
        this.HABIT_DEVELOP_FILETYPE = HABIT_DEVELOP_FILETYPE;
    }

    private String HABIT_DEVELOP_FILETYPE;


    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    /**
     * URL and mp4URL are independent strings, and setting one never fills or clears the other, so
     * callers decide which of the two to read.
     */
    private String URL;

    public String getMp4URL() {
        return mp4URL;
    }

    public void setMp4URL(String mp4URL) {
        this.mp4URL = mp4URL;
    }

    private String mp4URL;

    public String getISLIKE() {
        return ISLIKE;
    }

    public void setISLIKE(String ISLIKE) {
        this.ISLIKE = ISLIKE;
    }

    /**
     * ISLIKE is text, so an unset value reads as null rather than false.
     */
    private String ISLIKE;

    public String getHABIT_DEVELOP_VIDEOTYPE() {
        return HABIT_DEVELOP_VIDEOTYPE;
    }

    public void setHABIT_DEVELOP_VIDEOTYPE(String HABIT_DEVELOP_VIDEOTYPE) {
        this.HABIT_DEVELOP_VIDEOTYPE = HABIT_DEVELOP_VIDEOTYPE;
    }

    private String HABIT_DEVELOP_VIDEOTYPE;
}
