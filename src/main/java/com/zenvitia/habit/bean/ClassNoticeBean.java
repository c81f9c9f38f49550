/*
 * Holds one notice: identifiers, sender and releaser, content, time, type, read state and count,
 * file and video types, and a list of attachment URLs. Three getters, for content, sender and
 * reader name, return TextUtil.URLdncode of the stored value, while their setters store text
 * unchanged. All other accessors pass values through unchanged.
 */
package com.zenvitia.habit.bean;

import com.zenvitia.habit.util.TextUtil;

import java.util.List;

public class ClassNoticeBean {

    private String NOTICE_ID;
    /**
     * The spelling NOTICIE_RELEASE_USER is part of the accessor names, so renaming the getter also
     * renames the bean property.
     */
    private String NOTICIE_RELEASE_USER;
    private String NOTICE_CONTENT;
    private String NOTICE_CREATETIME;
    private String SEND_USER;
    private String NOTICE_TYPE;
    private String IS_READ;
    private String NOTICE_FILETYPE;
    private String NOTICE_VIDEOTYPE;

    /**
     * The read count is a string that callers must parse themselves.
     */
    private String NOTICE_READ_NUM;
    private String NOTICE_READ_NAME;

    public String getNOTICE_TYPE() {
        return NOTICE_TYPE;
    }

    public void setNOTICE_TYPE(String NOTICE_TYPE) {
        this.NOTICE_TYPE = NOTICE_TYPE;
    }

    public String getNOTICIE_RELEASE_USER() {
        return NOTICIE_RELEASE_USER;
    }

    public void setNOTICIE_RELEASE_USER(String NOTICIE_RELEASE_USER) {
        this.NOTICIE_RELEASE_USER = NOTICIE_RELEASE_USER;
    }

    public String getNOTICE_ID() {
        return NOTICE_ID;
    }

    public void setNOTICE_ID(String NOTICE_ID) {
        this.NOTICE_ID = NOTICE_ID;
    }

    public String getNOTICE_CONTENT() {
        // The content is decoded on each read while the field keeps its encoded form. A caller
        // that sets already decoded text gets it decoded again.
        return TextUtil.URLdncode(NOTICE_CONTENT);
    }

    public void setNOTICE_CONTENT(String NOTICE_CONTENT) {
        this.NOTICE_CONTENT = NOTICE_CONTENT;
    }

    public String getNOTICE_CREATETIME() {
        return NOTICE_CREATETIME;
    }

    public void setNOTICE_CREATETIME(String NOTICE_CREATETIME) {
        this.NOTICE_CREATETIME = NOTICE_CREATETIME;
    }

    public String getSEND_USER() {
        // This follows the same decode-on-read rule as the content getter.
        // getNOTICIE_RELEASE_USER, by contrast, returns its value undecoded.
        return TextUtil.URLdncode(SEND_USER);
    }

    public void setSEND_USER(String SEND_USER) {
        this.SEND_USER = SEND_USER;
    }

    public String getIS_READ() {
        return IS_READ;
    }

    public void setIS_READ(String IS_READ) {
        this.IS_READ = IS_READ;
    }

    public List<String> getNOTICE_URL() {
        return NOTICE_URL;
    }

    public void setNOTICE_URL(List<String> NOTICE_URL) {
        this.NOTICE_URL = NOTICE_URL;
    }

    public String getNOTICE_FILETYPE() {
        return NOTICE_FILETYPE;
    }

    public void setNOTICE_FILETYPE(String NOTICE_FILETYPE) {
        this.NOTICE_FILETYPE = NOTICE_FILETYPE;
    }

    public String getNOTICE_VIDEOTYPE() {
        return NOTICE_VIDEOTYPE;
    }

    public void setNOTICE_VIDEOTYPE(String NOTICE_VIDEOTYPE) {
        this.NOTICE_VIDEOTYPE = NOTICE_VIDEOTYPE;
    }

    /**
     * The field is declared after its accessors, which does not affect behaviour. It stays null
     * until setNOTICE_URL is called.
     */
    private List<String> NOTICE_URL;

    public String getNOTICE_READ_NUM() {
        return NOTICE_READ_NUM;
    }

    public void setNOTICE_READ_NUM(String NOTICE_READ_NUM) {
        this.NOTICE_READ_NUM = NOTICE_READ_NUM;
    }

    public String getNOTICE_READ_NAME() {
        return TextUtil.URLdncode(NOTICE_READ_NAME);
    }

    public void setNOTICE_READ_NAME(String NOTICE_READ_NAME) {
        this.NOTICE_READ_NAME = NOTICE_READ_NAME;
    }
}
