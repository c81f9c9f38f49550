/*
 * Pairs one PICTIME string with the list of PicOrVideoBean items under it; getters and setters
 * only, both null until set.
 */
package com.zenvitia.habit.bean;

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
