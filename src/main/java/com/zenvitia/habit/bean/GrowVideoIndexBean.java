/*
 * Holds two AlbumListBean lists, RECOMMEND_LIST and ALBUM_LIST, each null until set; the getters
 * return the stored references, so callers must null-check and share any edits.
 */
package com.zenvitia.habit.bean;

import java.util.List;

/**
 * 成长视频首页视频集合
 */
public class GrowVideoIndexBean {
    private List<AlbumListBean> RECOMMEND_LIST;
    private List<AlbumListBean> ALBUM_LIST;


    public List<AlbumListBean> getRECOMMEND_LIST() {
        return RECOMMEND_LIST;
    }

    public void setRECOMMEND_LIST(List<AlbumListBean> RECOMMEND_LIST) {
        this.RECOMMEND_LIST = RECOMMEND_LIST;
    }

    public List<AlbumListBean> getALBUM_LIST() {
        return ALBUM_LIST;
    }

    public void setALBUM_LIST(List<AlbumListBean> ALBUM_LIST) {
        this.ALBUM_LIST = ALBUM_LIST;
    }




}
