/*
 * Carries the detail of one entry as mostly String properties, plus three lists and two nested
 * holder classes. Every accessor just reads or writes its field with no checks or conversion, so
 * fields stay null until set. Counts such as likes and comments, and flags such as ISLIKE,
 * ISFOLLOW and ISMINE, are stored as text. Nothing ties those counts to the sizes of LIKE_NAME or
 * COMMENT_LIST. The nested classes expose public fields directly instead of accessors.
 */
package com.zenvitia.habit.add.bean.clas;

import com.zenvitia.habit.bean.Comment;

import java.util.List;

public class DongtaiDetail {


    /**
     * Kept as text like the other flags below, so callers compare the string value rather than
     * test a boolean.
     */
    private String ISCOMMENT;


    public String getISCOMMENT(){ return ISCOMMENT; }
    public void setISCOMMENT(String iSCOMMENT){ this.ISCOMMENT=iSCOMMENT;}

    private String USER_TYPE;

    public String getUSER_TYPE() {
        return USER_TYPE;
    }

    public void setUSER_TYPE(String USER_TYPE) {
        this.USER_TYPE = USER_TYPE;
    }

    private String CIRCLE_ROLE;
    private String HABIT_DEVELOP_ID;
    private String USER_ID;
    private String HABIT_DEVELOP_TIME;
    private String HABIT_DEVELOP_TITLE;
    private String HABIT_DEVELOP_SHARE;
    private String HABIT_DEVELOP_ISOFFICIAL;
    /**
     * Like and comment totals are held as text and are never recomputed when LIKE_NAME or
     * COMMENT_LIST change. Converting them to numbers is left to the caller, and a numeric parse
     * throws on null or non-digit text.
     */
    private String HABIT_DEVELOP_LIKE;
    private String HABIT_DEVELOP_COMMENT;
    private String USER_NICKNAME;
    private String USER_HEADPHOTO;
    private String CLASS_NAME;
    private String USER_GRADE;
    private String USER_ADDRESS;
    private String USER_PHONE;
    private String HABIT_DEVELOP_MOOD;
    /**
     * ISLIKE, ISFOLLOW and ISMINE are Strings, not booleans. An unset flag reads as null, so
     * comparisons should put the literal first or check for null.
     */
    private String ISLIKE;
    private String ISFOLLOW;
    private String ISMINE;

    /**
     * LIKE_NAME holds instances of the inner LIKE_NAME_Bean class and HABIT_DEVELOP_URL holds
     * plain strings. COMMENT_LIST holds com.zenvitia.habit.bean.Comment objects rather than this
     * package's CommentBean.
     */
    private List<LIKE_NAME_Bean> LIKE_NAME;
    private List<String> HABIT_DEVELOP_URL;
    private List<Comment> COMMENT_LIST;

    public String getCIRCLE_ROLE() {
        return CIRCLE_ROLE;
    }

    public void setCIRCLE_ROLE(String CIRCLE_ROLE) {
        this.CIRCLE_ROLE = CIRCLE_ROLE;
    }

    public String getHABIT_DEVELOP_ID() {
        return HABIT_DEVELOP_ID;
    }

    public void setHABIT_DEVELOP_ID(String HABIT_DEVELOP_ID) {
        this.HABIT_DEVELOP_ID = HABIT_DEVELOP_ID;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getHABIT_DEVELOP_TIME() {
        return HABIT_DEVELOP_TIME;
    }

    public void setHABIT_DEVELOP_TIME(String HABIT_DEVELOP_TIME) {
        this.HABIT_DEVELOP_TIME = HABIT_DEVELOP_TIME;
    }

    public String getHABIT_DEVELOP_TITLE() {
        return HABIT_DEVELOP_TITLE;
    }

    public void setHABIT_DEVELOP_TITLE(String HABIT_DEVELOP_TITLE) {
        this.HABIT_DEVELOP_TITLE = HABIT_DEVELOP_TITLE;
    }

    public String getHABIT_DEVELOP_SHARE() {
        return HABIT_DEVELOP_SHARE;
    }

    public void setHABIT_DEVELOP_SHARE(String HABIT_DEVELOP_SHARE) {
        this.HABIT_DEVELOP_SHARE = HABIT_DEVELOP_SHARE;
    }

    public String getHABIT_DEVELOP_ISOFFICIAL() {
        return HABIT_DEVELOP_ISOFFICIAL;
    }

    public void setHABIT_DEVELOP_ISOFFICIAL(String HABIT_DEVELOP_ISOFFICIAL) {
        this.HABIT_DEVELOP_ISOFFICIAL = HABIT_DEVELOP_ISOFFICIAL;
    }

    public String getHABIT_DEVELOP_LIKE() {
        return HABIT_DEVELOP_LIKE;
    }

    public void setHABIT_DEVELOP_LIKE(String HABIT_DEVELOP_LIKE) {
        this.HABIT_DEVELOP_LIKE = HABIT_DEVELOP_LIKE;
    }

    public String getHABIT_DEVELOP_COMMENT() {
        return HABIT_DEVELOP_COMMENT;
    }

    public void setHABIT_DEVELOP_COMMENT(String HABIT_DEVELOP_COMMENT) {
        this.HABIT_DEVELOP_COMMENT = HABIT_DEVELOP_COMMENT;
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

    public String getCLASS_NAME() {
        return CLASS_NAME;
    }

    public void setCLASS_NAME(String CLASS_NAME) {
        this.CLASS_NAME = CLASS_NAME;
    }

    public String getUSER_GRADE() {
        return USER_GRADE;
    }

    public void setUSER_GRADE(String USER_GRADE) {
        this.USER_GRADE = USER_GRADE;
    }

    public String getUSER_ADDRESS() {
        return USER_ADDRESS;
    }

    public void setUSER_ADDRESS(String USER_ADDRESS) {
        this.USER_ADDRESS = USER_ADDRESS;
    }

    public String getUSER_PHONE() {
        return USER_PHONE;
    }

    public void setUSER_PHONE(String USER_PHONE) {
        this.USER_PHONE = USER_PHONE;
    }

    public String getHABIT_DEVELOP_MOOD() {
        return HABIT_DEVELOP_MOOD;
    }

    public void setHABIT_DEVELOP_MOOD(String HABIT_DEVELOP_MOOD) {
        this.HABIT_DEVELOP_MOOD = HABIT_DEVELOP_MOOD;
    }

    public String getISLIKE() {
        return ISLIKE;
    }

    public void setISLIKE(String ISLIKE) {
        this.ISLIKE = ISLIKE;
    }

    public String getISFOLLOW() {
        return ISFOLLOW;
    }

    public void setISFOLLOW(String ISFOLLOW) {
        this.ISFOLLOW = ISFOLLOW;
    }

    public String getISMINE() {
        return ISMINE;
    }

    public void setISMINE(String ISMINE) {
        this.ISMINE = ISMINE;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by this
     * object. The same holds for the other list getters.
     */
    public List<LIKE_NAME_Bean> getLIKE_NAME() {
        return LIKE_NAME;
    }

    public void setLIKE_NAME(List<LIKE_NAME_Bean> LIKE_NAME) {
        this.LIKE_NAME = LIKE_NAME;
    }

    public List<String> getHABIT_DEVELOP_URL() {
        return HABIT_DEVELOP_URL;
    }

    public void setHABIT_DEVELOP_URL(List<String> HABIT_DEVELOP_URL) {
        this.HABIT_DEVELOP_URL = HABIT_DEVELOP_URL;
    }

    public List<Comment> getCOMMENT_LIST() {
        return COMMENT_LIST;
    }

    public void setCOMMENT_LIST(List<Comment> COMMENT_LIST) {
        this.COMMENT_LIST = COMMENT_LIST;
    }

    /**
     * A non-static inner class, so creating one in code needs an enclosing DongtaiDetail instance,
     * as in outer.new LIKE_NAME_Bean(). Each instance keeps a hidden reference to that outer
     * object, and its three fields are public with no accessors.
     */
    public class LIKE_NAME_Bean {

        public String USER_ID;

        public String USER_TYPE;


        public String USER_HEADPHOTO;
    }


    private String HABIT_TYPE;


    public String getHABIT_TYPE(){ return HABIT_TYPE; }
    public void setHABIT_TYPE(String HABIT_TYPE){ this.HABIT_TYPE=HABIT_TYPE;}


    /**
     * File type and video type are separate strings, and nothing here checks that they agree with
     * the entries in HABIT_DEVELOP_URL.
     */
    private String HABIT_DEVELOP_FILETYPE;

    public String getHABIT_DEVELOP_FILETYPE() {
        return HABIT_DEVELOP_FILETYPE;
    }

    public void setHABIT_DEVELOP_FILETYPE(String HABIT_DEVELOP_FILETYPE) {
        this.HABIT_DEVELOP_FILETYPE = HABIT_DEVELOP_FILETYPE;
    }

    public String getHABIT_DEVELOP_VIDEOTYPE() {
        return HABIT_DEVELOP_VIDEOTYPE;
    }

    public void setHABIT_DEVELOP_VIDEOTYPE(String HABIT_DEVELOP_VIDEOTYPE) {
        this.HABIT_DEVELOP_VIDEOTYPE = HABIT_DEVELOP_VIDEOTYPE;
    }

    private String HABIT_DEVELOP_VIDEOTYPE;


    /**
     * LIST holds BillboardBean items, and its getter and setter pass the list reference through
     * unchanged.
     */
    private List<BillboardBean> LIST;

    public List<BillboardBean> getLIST() {
        return LIST;
    }

    public void setLIST(List<BillboardBean> LIST) {
        this.LIST = LIST;
    }

    /**
     * Another non-static inner class with public String fields only, so AWARD_NUM and STAR_NUM are
     * text and must be parsed before any arithmetic. Like LIKE_NAME_Bean, it needs an enclosing
     * DongtaiDetail to be created.
     */
    public class LIS_TBean {

        public String USER_ID;
        public String AWARD_NUM;
        public String USER_NICKNAME;
        public String USER_HEADPHOTO;
        public String STAR_NUM;
    }

}
