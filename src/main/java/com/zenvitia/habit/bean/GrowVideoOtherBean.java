/*
 * Exposes three AlbumListBean lists through getters only; no code in this class assigns them, so
 * each reads null unless set by field-level access such as reflection.
 */
package com.zenvitia.habit.bean;

import java.util.List;

public class GrowVideoOtherBean {
    private List<AlbumListBean> LOOKLIST;
    private List<AlbumListBean> TODAYLIST;
    private List<AlbumListBean> ALBUMLIST;

    public List<AlbumListBean> getLOOKLIST() {
        return LOOKLIST;
    }

    public List<AlbumListBean> getTODAYLIST() {
        return TODAYLIST;
    }

    public List<AlbumListBean> getALBUMLIST() {
        return ALBUMLIST;
    }
}
