/*
 * Represents one question entry with its text, time, favor count and the posting user's details,
 * plus a list of ReturnBean items that each carry an id and content. The outer fields all have
 * getters and setters, while ReturnBean exposes getters only.
 */
package com.zenvitia.habit.bean;

import java.util.List;

@SuppressWarnings("all")
public class VideoCourseQuestionBean {

    private String QA_ID;
    private String QA_CONTENT;
    private String QA_TIME;
    /**
     * A count held as text; callers parse it and handle null.
     */
    private String QA_FAVOR_NUM;
    private String USER_ID;
    private String USER_NICKNAME;
    private String USER_HEADPHOTO;
    private String USER_GRADE;
    private String USER_AREA;
    private String USER_ADDRESS;
    /**
     * A flag kept as a string, with no constraint on its values.
     */
    private String IS_LIKE;
    /**
     * Null until setRETURN is called; the getter returns this list itself, so callers share it
     * with the bean.
     */
    private List<ReturnBean> RETURN;

    public String getQA_ID() {
        return QA_ID;
    }

    public void setQA_ID(String QA_ID) {
        this.QA_ID = QA_ID;
    }

    public String getQA_CONTENT() {
        return QA_CONTENT;
    }

    public void setQA_CONTENT(String QA_CONTENT) {
        this.QA_CONTENT = QA_CONTENT;
    }

    public String getQA_TIME() {
        return QA_TIME;
    }

    public void setQA_TIME(String QA_TIME) {
        this.QA_TIME = QA_TIME;
    }

    public String getQA_FAVOR_NUM() {
        return QA_FAVOR_NUM;
    }

    public void setQA_FAVOR_NUM(String QA_FAVOR_NUM) {
        this.QA_FAVOR_NUM = QA_FAVOR_NUM;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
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

    public String getUSER_GRADE() {
        return USER_GRADE;
    }

    public void setUSER_GRADE(String USER_GRADE) {
        this.USER_GRADE = USER_GRADE;
    }

    public String getUSER_AREA() {
        return USER_AREA;
    }

    public void setUSER_AREA(String USER_AREA) {
        this.USER_AREA = USER_AREA;
    }

    public String getUSER_ADDRESS() {
        return USER_ADDRESS;
    }

    public void setUSER_ADDRESS(String USER_ADDRESS) {
        this.USER_ADDRESS = USER_ADDRESS;
    }

    public String getIS_LIKE() {
        return IS_LIKE;
    }

    public void setIS_LIKE(String IS_LIKE) {
        this.IS_LIKE = IS_LIKE;
    }

    public List<ReturnBean> getRETURN() {
        return RETURN;
    }

    public void setRETURN(List<ReturnBean> RETURN) {
        this.RETURN = RETURN;
    }

    /**
     * Non-static inner class, so constructing one with new requires an enclosing
     * VideoCourseQuestionBean instance; it declares no setters, so its two fields can only be read
     * through these accessors.
     */
    public class ReturnBean {

        private String QA_CONTENT;
        private String QA_ID;

        public String getQA_ID() {
            return QA_ID;
        }

        public String getQA_CONTENT() {
            return QA_CONTENT;
        }
    }
}
