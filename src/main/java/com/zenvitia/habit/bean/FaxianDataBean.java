/*
 * Holds four lists of result items as a plain mutable bean: two of FaxianArticleBean, one of
 * AlbumListBean and one of the nested GOODLISTBean. Every field starts null and changes only
 * through its setter. Each getter returns the stored list itself, so a caller's edits to it show
 * through to every other holder of this bean.
 */
package com.zenvitia.habit.bean;

import java.util.List;

public class FaxianDataBean {
    /**
     * TODAYLIST and FINDLIST share the element type FaxianArticleBean, so one filled list can be
     * passed to either setter without conversion.
     */
    private List<FaxianArticleBean> TODAYLIST;

    public List<FaxianArticleBean> getTODAYLIST() {
        return TODAYLIST;
    }

    public void setTODAYLIST(List<FaxianArticleBean> TODAYLIST) {
        this.TODAYLIST = TODAYLIST;
    }

    public List<AlbumListBean> getVIDEOLIST() {
        return VIDEOLIST;
    }

    public void setVIDEOLIST(List<AlbumListBean> VIDEOLIST) {
        this.VIDEOLIST = VIDEOLIST;
    }

    public List<GOODLISTBean> getGOODLIST() {
        return GOODLIST;
    }

    public void setGOODLIST(List<GOODLISTBean> GOODLIST) {
        this.GOODLIST = GOODLIST;
    }

    public List<FaxianArticleBean> getFINDLIST() {
        return FINDLIST;
    }

    public void setFINDLIST(List<FaxianArticleBean> FINDLIST) {
        this.FINDLIST = FINDLIST;
    }

    private List<AlbumListBean> VIDEOLIST;
    private List<GOODLISTBean> GOODLIST;
    private List<FaxianArticleBean> FINDLIST;

    /**
     * Static nested, so an entry can be created without an enclosing FaxianDataBean. Sales volume
     * and money are kept as Strings, so nothing here parses or checks them, and callers must
     * convert them before any arithmetic.
     */
    public static class GOODLISTBean {
        private String PRODUCT_ID;
        private String PRODUCT_NAME;
        private String PRODUCT_PIC;
        private String PRODUCT_SALES_VOLUMN;
        private String PRODUCT_MONEY;

        public String getPRODUCT_ID() {
            return PRODUCT_ID;
        }

        public void setPRODUCT_ID(String PRODUCT_ID) {
            this.PRODUCT_ID = PRODUCT_ID;
        }

        public String getPRODUCT_NAME() {
            return PRODUCT_NAME;
        }

        public void setPRODUCT_NAME(String PRODUCT_NAME) {
            this.PRODUCT_NAME = PRODUCT_NAME;
        }

        public String getPRODUCT_PIC() {
            return PRODUCT_PIC;
        }

        public void setPRODUCT_PIC(String PRODUCT_PIC) {
            this.PRODUCT_PIC = PRODUCT_PIC;
        }

        public String getPRODUCT_SALES_VOLUMN() {
            return PRODUCT_SALES_VOLUMN;
        }

        public void setPRODUCT_SALES_VOLUMN(String PRODUCT_SALES_VOLUMN) {
            this.PRODUCT_SALES_VOLUMN = PRODUCT_SALES_VOLUMN;
        }

        public String getPRODUCT_MONEY() {
            return PRODUCT_MONEY;
        }

        public void setPRODUCT_MONEY(String PRODUCT_MONEY) {
            this.PRODUCT_MONEY = PRODUCT_MONEY;
        }
    }
}
