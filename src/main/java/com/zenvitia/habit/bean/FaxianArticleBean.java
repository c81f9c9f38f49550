/*
 * Holds one article entry: identifiers, title, abstract, counters, up to three picture fields and
 * type metadata. Each is a String behind a getter and setter pair, with no validation and no
 * defaults. Counters such as FIND_LIKE, FIND_COMMENT and FIND_LOOK are text, so changing a like
 * count means parsing, adding and writing back a string, e.g. "12" becomes "13". Any field,
 * including each picture field, can be null.
 */
package com.zenvitia.habit.bean;

/**
 * 推文内容
 */
public class FaxianArticleBean {
    /* FIND_ABSTRACT: 发现简介
       FIND_COMMENT: 评论数量
       FIND_ID: 发现id
       FIND_LIKE: 点赞数量
       FIND_PIC1/FIND_PIC2/FIND_PIC3: 发现图片
       FIND_TITLE: 发现标题
       FIND_TYPE: 分类 1视频，2活动 ,3精选，场景和习惯 */
    private String FIND_ID;
    private String FIND_SOURCE;
    private String FIND_TYPE_ID;
    /**
     * Kept alongside HABIT_NAME. The bean never encodes or decodes between the two, so each must
     * be set on its own.
     */
    private String HABIT_NAME_ENCODE;
    private String FIND_TITLE;
    /**
     * FIND_TYPE holds the category code documented in the comment above, as a string.
     * FIND_TYPE_ID, FIND_TYPE_NAME and FIND_TYPE_FORMAT are separate fields and are not derived
     * from it.
     */
    private String FIND_TYPE;
    private String FIND_ABSTRACT;
    private String FIND_LIKE;
    private String FIND_COMMENT;
    /**
     * The three picture slots are separate fields rather than a list, so showing them in a loop
     * means calling each getter in turn.
     */
    private String FIND_PIC1;
    private String FIND_PIC2;
    private String FIND_PIC3;
    private String FIND_TYPE_NAME;
    private String FIND_TYPE_FORMAT;
    /**
     * ACTIVITY_ID and PRODUCT_ID are plain optional strings that stay null unless set.
     */
    private String ACTIVITY_ID;
    private String PRODUCT_ID;
    private String HABIT_NAME;
    private String FIND_LOOK;

    public String getFIND_ID() {
        return FIND_ID;
    }

    public void setFIND_ID(String FIND_ID) {
        this.FIND_ID = FIND_ID;
    }

    public String getFIND_TITLE() {
        return FIND_TITLE;
    }

    public void setFIND_TITLE(String FIND_TITLE) {
        this.FIND_TITLE = FIND_TITLE;
    }

    public String getFIND_TYPE() {
        return FIND_TYPE;
    }

    public void setFIND_TYPE(String FIND_TYPE) {
        this.FIND_TYPE = FIND_TYPE;
    }

    public String getFIND_ABSTRACT() {
        return FIND_ABSTRACT;
    }

    public void setFIND_ABSTRACT(String FIND_ABSTRACT) {
        this.FIND_ABSTRACT = FIND_ABSTRACT;
    }

    public String getFIND_LIKE() {
        return FIND_LIKE;
    }

    public void setFIND_LIKE(String FIND_LIKE) {
        this.FIND_LIKE = FIND_LIKE;
    }

    public String getFIND_COMMENT() {
        return FIND_COMMENT;
    }

    public void setFIND_COMMENT(String FIND_COMMENT) {
        this.FIND_COMMENT = FIND_COMMENT;
    }

    public String getFIND_PIC1() {
        return FIND_PIC1;
    }

    public void setFIND_PIC1(String FIND_PIC1) {
        this.FIND_PIC1 = FIND_PIC1;
    }

    public String getFIND_PIC2() {
        return FIND_PIC2;
    }

    public void setFIND_PIC2(String FIND_PIC2) {
        this.FIND_PIC2 = FIND_PIC2;
    }

    public String getFIND_PIC3() {
        return FIND_PIC3;
    }

    public void setFIND_PIC3(String FIND_PIC3) {
        this.FIND_PIC3 = FIND_PIC3;
    }

    public String getFIND_TYPE_NAME() {
        return FIND_TYPE_NAME;
    }

    public void setFIND_TYPE_NAME(String FIND_TYPE_NAME) {
        this.FIND_TYPE_NAME = FIND_TYPE_NAME;
    }

    public String getACTIVITY_ID() {
        return ACTIVITY_ID;
    }

    public void setACTIVITY_ID(String ACTIVITY_ID) {
        this.ACTIVITY_ID = ACTIVITY_ID;
    }

    public String getFIND_TYPE_FORMAT() {
        return FIND_TYPE_FORMAT;
    }

    public void setFIND_TYPE_FORMAT(String FIND_TYPE_FORMAT) {
        this.FIND_TYPE_FORMAT = FIND_TYPE_FORMAT;
    }

    public String getPRODUCT_ID() {
        return PRODUCT_ID;
    }

    public void setPRODUCT_ID(String PRODUCT_ID) {
        this.PRODUCT_ID = PRODUCT_ID;
    }

    public String getHABIT_NAME() {
        return HABIT_NAME;
    }

    public void setHABIT_NAME(String HABIT_NAME) {
        this.HABIT_NAME = HABIT_NAME;
    }

    public String getFIND_LOOK() {
        return FIND_LOOK;
    }

    public void setFIND_LOOK(String FIND_LOOK) {
        this.FIND_LOOK = FIND_LOOK;
    }

    public String getFIND_SOURCE() {
        return FIND_SOURCE;
    }

    public void setFIND_SOURCE(String FIND_SOURCE) {
        this.FIND_SOURCE = FIND_SOURCE;
    }

    public String getFIND_TYPE_ID() {
        return FIND_TYPE_ID;
    }

    public void setFIND_TYPE_ID(String FIND_TYPE_ID) {
        this.FIND_TYPE_ID = FIND_TYPE_ID;
    }

    public String getHABIT_NAME_ENCODE() {
        return HABIT_NAME_ENCODE;
    }

    public void setHABIT_NAME_ENCODE(String HABIT_NAME_ENCODE) {
        this.HABIT_NAME_ENCODE = HABIT_NAME_ENCODE;
    }
}
