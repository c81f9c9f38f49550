/*
 * Groups a list of FaxianArticleTypeBean categories with a list of FaxianArticleBean articles.
 * FINDLIST starts as an empty ArrayList, so reading it before any setter gives an empty list.
 * TYPELIST starts null, and setFINDLIST can still replace the list with null.
 */
package com.zenvitia.habit.bean;

import java.util.ArrayList;
import java.util.List;

public class FaXianMainArticalBean {

    private  ArrayList<FaxianArticleTypeBean> TYPELIST;
    /*推文内容*/
    private List<FaxianArticleBean> FINDLIST = new ArrayList<>();

    public ArrayList<FaxianArticleTypeBean> getTYPELIST() {
        return TYPELIST;
    }

    public void setTYPELIST(ArrayList<FaxianArticleTypeBean> TYPELIST) {
        this.TYPELIST = TYPELIST;
    }

    public List<FaxianArticleBean> getFINDLIST() {
        return FINDLIST;
    }

    public void setFINDLIST(List<FaxianArticleBean> FINDLIST) {
        this.FINDLIST = FINDLIST;
    }
}
