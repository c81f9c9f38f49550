/*
 * Represents one post in a class feed: identifiers, time, title, share, like and comment counts,
 * mood, several flags, author profile, attached URLs and a nested BillboardBean list. Most
 * accessors pass values straight through, with two exceptions. getUSER_NICKNAME returns
 * TextUtil.URLdncode of the stored value, so the setter keeps the encoded text and every read
 * decodes it. The getCIRCLE_ROLE and setCIRCLE_ROLE pair has no field of its own and reads and
 * writes USER_TYPE, so the two property names share one value.
 */
package com.zenvitia.habit.bean;

import com.zenvitia.habit.util.TextUtil;

import java.util.List;

public class ClassDynamicBean {


    /**
     * The HABIT_DEVELOP_ values are strings, including counts such as HABIT_DEVELOP_LIKE and
     * HABIT_DEVELOP_COMMENT, which callers must parse before doing arithmetic.
     */
    private String HABIT_DEVELOP_ID;
    private String USER_ID;
    private String HABIT_DEVELOP_TIME;
    private String HABIT_DEVELOP_TITLE;
    private String HABIT_DEVELOP_SHARE;

    /**
     * Unlike the other HABIT_DEVELOP_ fields this is a list of strings. It is null if never set,
     * so callers that iterate it should check for null first.
     */
    private List<String> HABIT_DEVELOP_URL;

    private String HABIT_DEVELOP_ISOFFICIAL;
    private String HABIT_DEVELOP_LIKE;
    private String HABIT_DEVELOP_COMMENT;
    private String HABIT_DEVELOP_MOOD;
    private String HABIT_TYPE;
    /**
     * ISLIKE, ISFOLLOW and ISCOMMENT are string flags rather than booleans, so their meaning
     * depends on the exact text supplied.
     */
    private String ISLIKE;
    private String ISFOLLOW;
    private String USER_HEADPHOTO;
      /**
       * Stored exactly as given. Decoding happens only in getUSER_NICKNAME, so anything that reads
       * the field directly sees the undecoded text.
       */
      private String USER_NICKNAME;

    private String USER_ADDRESS;
    private String USER_GRADE;
    private List<BillboardBean> LIST;
    private String FILETYPE;

    private String HABIT_DEVELOP_VIDEOTYPE;

    private String ISCOMMENT;
    private String USER_AREA;
    private String CLASS_NAME;
    /**
     * FILETYPE, HABIT_DEVELOP_FILETYPE and HABIT_DEVELOP_VIDEOTYPE are separate fields with
     * nothing keeping them in step, and setting one leaves the others as they were.
     */
    private String HABIT_DEVELOP_FILETYPE;

    /**
     * This one field backs both getUSER_TYPE and getCIRCLE_ROLE, so setting either name overwrites
     * the value the other returns.
     */
    private  String USER_TYPE  ;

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

    public List<String> getHABIT_DEVELOP_URL() {
        return HABIT_DEVELOP_URL;
    }

    public void setHABIT_DEVELOP_URL(List<String> HABIT_DEVELOP_URL) {
        this.HABIT_DEVELOP_URL = HABIT_DEVELOP_URL;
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

    public String getHABIT_DEVELOP_MOOD() {
        return HABIT_DEVELOP_MOOD;
    }

    public void setHABIT_DEVELOP_MOOD(String HABIT_DEVELOP_MOOD) {
        this.HABIT_DEVELOP_MOOD = HABIT_DEVELOP_MOOD;
    }

    public String getHABIT_TYPE() {
        return HABIT_TYPE;
    }

    public void setHABIT_TYPE(String HABIT_TYPE) {
        this.HABIT_TYPE = HABIT_TYPE;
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

    public String getUSER_HEADPHOTO() {
        return USER_HEADPHOTO;
    }

    public void setUSER_HEADPHOTO(String USER_HEADPHOTO) {
        this.USER_HEADPHOTO = USER_HEADPHOTO;
    }

    public String getUSER_NICKNAME() {
        // The value is decoded on every call rather than once in the setter, so the field keeps
        // its received form. A caller that passes already decoded text to the setter gets it
        // decoded a second time.
        return TextUtil.URLdncode(USER_NICKNAME);
    }

    public void setUSER_NICKNAME(String USER_NICKNAME) {
        this.USER_NICKNAME = USER_NICKNAME;
    }

    public List<BillboardBean> getLIST() {
        return LIST;
    }

    public void setLIST(List<BillboardBean> LIST) {
        this.LIST = LIST;
    }

    public String getUSER_ADDRESS() {
        return USER_ADDRESS;
    }

    public void setUSER_ADDRESS(String USER_ADDRESS) {
        this.USER_ADDRESS = USER_ADDRESS;
    }

    public String getUSER_GRADE() {
        return USER_GRADE;
    }

    public void setUSER_GRADE(String USER_GRADE) {
        this.USER_GRADE = USER_GRADE;
    }

    public String getFILETYPE() {
        return FILETYPE;
    }

    public void setFILETYPE(String FILETYPE) {
        this.FILETYPE = FILETYPE;
    }

    public String getHABIT_DEVELOP_VIDEOTYPE() {
        return HABIT_DEVELOP_VIDEOTYPE;
    }

    public void setHABIT_DEVELOP_VIDEOTYPE(String HABIT_DEVELOP_VIDEOTYPE) {
        this.HABIT_DEVELOP_VIDEOTYPE = HABIT_DEVELOP_VIDEOTYPE;
    }

    /**
     * No CIRCLE_ROLE field exists, so this returns USER_TYPE and getCIRCLE_ROLE() and
     * getUSER_TYPE() always give the same value.
     */
    public String getCIRCLE_ROLE() {
        return USER_TYPE;
    }

    /**
     * This writes USER_TYPE and replaces whatever setUSER_TYPE stored; whichever of the two
     * setters runs last wins.
     */
    public void setCIRCLE_ROLE(String CIRCLE_ROLE) {
        this.USER_TYPE = CIRCLE_ROLE;
    }

    public String getISCOMMENT() {
        return ISCOMMENT;
    }

    public void setISCOMMENT(String ISCOMMENT) {
        this.ISCOMMENT = ISCOMMENT;
    }

    public String getUSER_AREA() {
        return USER_AREA;
    }

    public void setUSER_AREA(String USER_AREA) {
        this.USER_AREA = USER_AREA;
    }

    public String getCLASS_NAME() {
        return CLASS_NAME;
    }

    public void setCLASS_NAME(String CLASS_NAME) {
        this.CLASS_NAME = CLASS_NAME;
    }

    public String getHABIT_DEVELOP_FILETYPE() {
        return HABIT_DEVELOP_FILETYPE;
    }

    public void setHABIT_DEVELOP_FILETYPE(String HABIT_DEVELOP_FILETYPE) {
        this.HABIT_DEVELOP_FILETYPE = HABIT_DEVELOP_FILETYPE;
    }

    public String getUSER_TYPE() {
        return USER_TYPE;
    }

    public void setUSER_TYPE(String USER_TYPE) {
        this.USER_TYPE = USER_TYPE;
    }
}
