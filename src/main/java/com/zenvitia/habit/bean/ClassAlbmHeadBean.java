/*
 * Holds a PICTIME, an isHead flag and a PicOrVideoBean list, with equality and hashing based on
 * PICTIME alone.
 */
package com.zenvitia.habit.bean;

import java.util.List;

public class ClassAlbmHeadBean {
    private boolean isHead;
    private List<PicOrVideoBean> picOrVideoBeen;
    private String PICTIME;

    public String getPICTIME() {
        return PICTIME;
    }

    public void setPICTIME(String PICTIME) {
        this.PICTIME = PICTIME;
    }

    public boolean isHead() {
        return isHead;
    }

    public void setHead(boolean head) {
        isHead = head;
    }

    public List<PicOrVideoBean> getPicOrVideoBeen() {
        return picOrVideoBeen;
    }

    public void setPicOrVideoBeen(List<PicOrVideoBean> picOrVideoBeen) {
        this.picOrVideoBeen = picOrVideoBeen;
    }

    public ClassAlbmHeadBean() {
    }

    public ClassAlbmHeadBean(String PICTIME) {
        this.PICTIME = PICTIME;
    }

    /**
     * Compares only PICTIME, so beans with the same time but a different isHead or list are equal:
     * new ClassAlbmHeadBean("a").equals(new ClassAlbmHeadBean("a")) is true. Two null PICTIMEs are
     * equal, and hashCode gives 0 for null, so the two methods stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ClassAlbmHeadBean that = (ClassAlbmHeadBean) o;

        return PICTIME != null ? PICTIME.equals(that.PICTIME) : that.PICTIME == null;

    }

    @Override
    public int hashCode() {
        return PICTIME != null ? PICTIME.hashCode() : 0;
    }
}
