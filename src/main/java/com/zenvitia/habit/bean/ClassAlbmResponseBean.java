/*
 * Holds one album response: photo, video and total counts kept as strings exactly as supplied,
 * plus a list of album entries. Every accessor stores or returns its value unchanged, with no
 * checks or conversion.
 */
package com.zenvitia.habit.bean;

import java.util.List;

public class ClassAlbmResponseBean {



    /**
     * The counts are strings, so callers must parse them themselves, and a count that is never set
     * stays null.
     */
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
