/*
 * Holds one banner as thirteen String fields, with getters and setters that only return or assign
 * them. Nothing is parsed, checked or defaulted, and every field is null until set. It does not
 * implement Serializable.
 */
package com.zenvitia.habit.bean;

/**
 * @Description: 首页  banner
 */
public class BannerBean {

    private String FIND_AD_ID;
    private String FIND_AD_PIC;
    private String FIND_AD_NAME;
    private String FIND_AD_AREA;
    /**
     * Kept as text, so sorting banners by this value with String comparison is lexical: "10" sorts
     * before "9". Parse it to an integer first for numeric order.
     */
    private String FIND_AD_ORDER;
    private String FIND_AD_TYPE;
    /**
     * FIND_AD_VALUE is stored apart from FIND_AD_TYPE, and this class does not tie the two
     * together. Any reading of the value according to the type is done by callers.
     */
    private String FIND_AD_VALUE;
    private String FIND_AD_TIME;
    private String FIND_AD_STATUS;
    /**
     * Counting up requires parsing first. Integer.parseInt throws NumberFormatException on null or
     * non-numeric text, so check the value before converting.
     */
    private String FIND_AD_CLICKNUM;
    /**
     * FIND_TYPE_ID and FIND_TYPE_FORMAT are separate from the FIND_AD_ fields and from
     * ACTIVITY_TYPE; setting one never changes another.
     */
    private String FIND_TYPE_ID;
    private String FIND_TYPE_FORMAT;
    private String ACTIVITY_TYPE;

    public String getFIND_AD_ID() {
        return FIND_AD_ID;
    }

    public void setFIND_AD_ID(String FIND_AD_ID) {
        this.FIND_AD_ID = FIND_AD_ID;
    }

    public String getFIND_AD_PIC() {
        return FIND_AD_PIC;
    }

    public void setFIND_AD_PIC(String FIND_AD_PIC) {
        this.FIND_AD_PIC = FIND_AD_PIC;
    }

    public String getFIND_AD_NAME() {
        return FIND_AD_NAME;
    }

    public void setFIND_AD_NAME(String FIND_AD_NAME) {
        this.FIND_AD_NAME = FIND_AD_NAME;
    }

    public String getFIND_AD_AREA() {
        return FIND_AD_AREA;
    }

    public void setFIND_AD_AREA(String FIND_AD_AREA) {
        this.FIND_AD_AREA = FIND_AD_AREA;
    }

    public String getFIND_AD_ORDER() {
        return FIND_AD_ORDER;
    }

    public void setFIND_AD_ORDER(String FIND_AD_ORDER) {
        this.FIND_AD_ORDER = FIND_AD_ORDER;
    }

    public String getFIND_AD_TYPE() {
        return FIND_AD_TYPE;
    }

    public void setFIND_AD_TYPE(String FIND_AD_TYPE) {
        this.FIND_AD_TYPE = FIND_AD_TYPE;
    }

    public String getFIND_AD_VALUE() {
        return FIND_AD_VALUE;
    }

    public void setFIND_AD_VALUE(String FIND_AD_VALUE) {
        this.FIND_AD_VALUE = FIND_AD_VALUE;
    }

    public String getFIND_AD_TIME() {
        return FIND_AD_TIME;
    }

    public void setFIND_AD_TIME(String FIND_AD_TIME) {
        this.FIND_AD_TIME = FIND_AD_TIME;
    }

    public String getFIND_AD_STATUS() {
        return FIND_AD_STATUS;
    }

    public void setFIND_AD_STATUS(String FIND_AD_STATUS) {
        this.FIND_AD_STATUS = FIND_AD_STATUS;
    }

    public String getFIND_AD_CLICKNUM() {
        return FIND_AD_CLICKNUM;
    }

    public void setFIND_AD_CLICKNUM(String FIND_AD_CLICKNUM) {
        this.FIND_AD_CLICKNUM = FIND_AD_CLICKNUM;
    }

    public String getFIND_TYPE_ID() {
        return FIND_TYPE_ID;
    }

    public void setFIND_TYPE_ID(String FIND_TYPE_ID) {
        this.FIND_TYPE_ID = FIND_TYPE_ID;
    }

    public String getFIND_TYPE_FORMAT() {
        return FIND_TYPE_FORMAT;
    }

    public void setFIND_TYPE_FORMAT(String FIND_TYPE_FORMAT) {
        this.FIND_TYPE_FORMAT = FIND_TYPE_FORMAT;
    }

    public String getACTIVITY_TYPE() {
        return ACTIVITY_TYPE;
    }

    public void setACTIVITY_TYPE(String ACTIVITY_TYPE) {
        this.ACTIVITY_TYPE = ACTIVITY_TYPE;
    }
}
