/*
 * Album list entry that is either a time header or a media group for that time, marked by isHead.
 * equals and hashCode look only at PICTIME, so a header and a content entry with the same time are
 * equal and a HashSet keeps just one of them.
 */
package com.zenvitia.habit.add.bean.clas;

import java.util.List;

public class ClassAlbmHeadBean {

    private boolean isHead;
    private String PICTIME;
    private List<PicOrVideoBean> picOrVideoBeen;

    public ClassAlbmHeadBean() {
    }

    public ClassAlbmHeadBean(String PICTIME) {
        this.PICTIME = PICTIME;
    }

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

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        ClassAlbmHeadBean that = (ClassAlbmHeadBean) obj;
        // Two entries with null PICTIME are equal and both hash to 0.
        return PICTIME != null ? PICTIME.equals(that.PICTIME) : that.PICTIME == null;
    }

    @Override
    public int hashCode() {
        return PICTIME != null ? PICTIME.hashCode() : 0;
    }
}
