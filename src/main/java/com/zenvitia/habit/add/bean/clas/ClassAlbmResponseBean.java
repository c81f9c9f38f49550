/*
 * Top-level album response: photo, video and total counts as strings plus the time-grouped media
 * list in PHOTOLIST. Nothing in this class ties the counts to the list; each setter changes its
 * field independently.
 */
package com.zenvitia.habit.add.bean.clas;

import java.util.List;

public class ClassAlbmResponseBean {

    private String PHOTONUM;
    private String VIDEONUM;
    private String TOTALNUM;
    private List<ClassAlbmBean> PHOTOLIST;

    public String getPHOTONUM() {
        return PHOTONUM;
    }

    public void setPHOTONUM(String PHOTONUM) {
        this.PHOTONUM = PHOTONUM;
    }

    public String getVIDEONUM() {
        return VIDEONUM;
    }

    public void setVIDEONUM(String VIDEONUM) {
        this.VIDEONUM = VIDEONUM;
    }

    public String getTOTALNUM() {
        return TOTALNUM;
    }

    public void setTOTALNUM(String TOTALNUM) {
        this.TOTALNUM = TOTALNUM;
    }

    public List<ClassAlbmBean> getPHOTOLIST() {
        return PHOTOLIST;
    }

    public void setPHOTOLIST(List<ClassAlbmBean> PHOTOLIST) {
        this.PHOTOLIST = PHOTOLIST;
    }
}
