/*
 * Groups an album's pictures or videos under one PICTIME string; ClassAlbmResponseBean holds a
 * list of these groups in PHOTOLIST.
 */
package com.zenvitia.habit.add.bean.clas;

import java.util.List;

public class ClassAlbmBean {

    private String PICTIME;
    private List<PicOrVideoBean> PICLIST;

    public String getPICTIME() {
        return PICTIME;
    }

    public void setPICTIME(String PICTIME) {
        this.PICTIME = PICTIME;
    }

    public List<PicOrVideoBean> getPICLIST() {
        return PICLIST;
    }

    public void setPICLIST(List<PicOrVideoBean> PICLIST) {
        this.PICLIST = PICLIST;
    }
}
