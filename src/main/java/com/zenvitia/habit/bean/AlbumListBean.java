/*
 * Holds one album entry as nine String fields, with accessors that only return or assign the value
 * and do no parsing or checks. Unlike AlbumDescBean it does not implement Serializable, so it
 * cannot go through Java serialization as it stands.
 */
package com.zenvitia.habit.bean;

public class AlbumListBean {

    private String IS_UPDATE;
    private String ALBUM_ID;
    private String ALBUM_REMARK;
    private String ALBUM_PIC;
    private String ALBUM_NAME;
    private String ALBUM_TIME;
    private String ALBUM_STUDY;
    private String ALBUM_TYPE;
    private String ALBUM_SOURCE;

    /**
     * ALBUM_TIME and IS_UPDATE have getters, but nothing in this class assigns them, so they stay
     * null unless set by reflective field access.
     */
    public String getALBUM_TIME() {
        return ALBUM_TIME;
    }

    public String getIS_UPDATE() {
        return IS_UPDATE;
    }

    public String getALBUM_TYPE() {
        return ALBUM_TYPE;
    }

    public void setALBUM_TYPE(String ALBUM_TYPE) {
        this.ALBUM_TYPE = ALBUM_TYPE;
    }

    public String getALBUM_ID() {
        return ALBUM_ID;
    }

    public void setALBUM_ID(String ALBUM_ID) {
        this.ALBUM_ID = ALBUM_ID;
    }

    public String getALBUM_NAME() {
        return ALBUM_NAME;
    }

    public void setALBUM_NAME(String ALBUM_NAME) {
        this.ALBUM_NAME = ALBUM_NAME;
    }

    public String getALBUM_REMARK() {
        return ALBUM_REMARK;
    }

    public void setALBUM_REMARK(String ALBUM_REMARK) {
        this.ALBUM_REMARK = ALBUM_REMARK;
    }

    public String getALBUM_PIC() {
        return ALBUM_PIC;
    }

    public void setALBUM_PIC(String ALBUM_PIC) {
        this.ALBUM_PIC = ALBUM_PIC;
    }

    public String getALBUM_STUDY() {
        return ALBUM_STUDY;
    }

    public void setALBUM_STUDY(String ALBUM_STUDY) {
        this.ALBUM_STUDY = ALBUM_STUDY;
    }

    public String getALBUM_SOURCE() {
        return ALBUM_SOURCE;
    }

    public void setALBUM_SOURCE(String ALBUM_SOURCE) {
        this.ALBUM_SOURCE = ALBUM_SOURCE;
    }
}
