/*
 * Holds one album's details as a plain data object: String fields, one nested GOODBean and a list
 * of CHAPTERLISTBean entries, all accessed through getters and setters that only return or assign
 * the field. No method here parses, validates or derives anything, so whatever is set comes back
 * unchanged, including null. The outer class and both nested types implement Serializable, so an
 * album with its good and chapters can go through Java serialization together, provided the List
 * object held in CHAPTER_LIST is itself serializable. Each chapter also carries a boolean selected
 * flag next to its String fields.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class's shape. Adding, removing
 * or retyping a field here changes that value and makes copies serialized before the change fail
 * to deserialize. Each nested class behaves the same way.
 */
public class AlbumDescBean implements Serializable {

    /**
     * Every scalar field is a String, including those named for counts, prices or flags. Nothing
     * here converts them, so a caller that needs a number or boolean must convert it and handle
     * null or non-numeric text itself.
     */
    private String IS_COLLECTION;
    private String ALBUM_ID;
    private String PRODUCT_NO;
    private String ALBUM_REMARK;
    /**
     * This top-level CHAPTER_ID, like CHAPTER_URL and CHAPTER_TIME below, belongs to the album
     * object alone. Setting it does not touch the same-named fields of any CHAPTERLISTBean in
     * CHAPTER_LIST, and nothing here keeps them in step.
     */
    private String CHAPTER_ID;
    private String ALBUM_QA_NUM;
    private String ALBUM_VIDEO_PIC;
    private String ALBUM_HUAWEI_PRICE;
    private String ALBUM_IOS_PRODUCT;
    private String ALBUM_VIDEO;
    private String ALBUM_IOS_PRICE;
    private String ALBUM_PIC;
    private String ALBUM_OPEN_NUM;
    private String CHAPTER_URL;
    private String ALBUM_CHAPTER_NUM;
    private String CHAPTER_TIME;
    private String ALBUM_NAME;
    private String ALBUM_PRICE;
    private String ALBUM_STUDY;
    /**
     * Nothing in this class assigns ALBUM_BACKGROUND. On an instance built with new and setters it
     * stays null; it gets a value only through reflective field access such as Java
     * deserialization.
     */
    private String ALBUM_BACKGROUND;
    private String ALBUM_DETAIL;
    private String ALBUM_ORDER;
    private String ALBUM_SOURCE;
    /**
     * GOOD is null until setGOOD is called, so callers of getGOOD must check it before reading its
     * product fields.
     */
    private GOODBean GOOD;
    private String LOOK;
    /**
     * The list is stored and returned as the same reference, never copied. A caller that adds to
     * or sorts the list it got from getCHAPTER_LIST changes this album's chapters directly. The
     * field is null until set.
     */
    private List<CHAPTERLISTBean> CHAPTER_LIST;

    public String getALBUM_BACKGROUND() {
        return ALBUM_BACKGROUND;
    }

    public String getALBUM_QA_NUM() {
        return ALBUM_QA_NUM;
    }

    public void setALBUM_QA_NUM(String ALBUM_QA_NUM) {
        this.ALBUM_QA_NUM = ALBUM_QA_NUM;
    }

    public String getALBUM_NAME() {
        return ALBUM_NAME;
    }

    public void setALBUM_NAME(String ALBUM_NAME) {
        this.ALBUM_NAME = ALBUM_NAME;
    }

    public String getALBUM_REMARK() {
        return ALBUM_REMARK;
    }

    public void setALBUM_REMARK(String ALBUM_REMARK) {
        this.ALBUM_REMARK = ALBUM_REMARK;
    }

    public String getALBUM_ID() {
        return ALBUM_ID;
    }

    public void setALBUM_ID(String ALBUM_ID) {
        this.ALBUM_ID = ALBUM_ID;
    }

    public String getALBUM_DETAIL() {
        return ALBUM_DETAIL;
    }

    public void setALBUM_DETAIL(String ALBUM_DETAIL) {
        this.ALBUM_DETAIL = ALBUM_DETAIL;
    }

    public String getALBUM_PIC() {
        return ALBUM_PIC;
    }

    public void setALBUM_PIC(String ALBUM_PIC) {
        this.ALBUM_PIC = ALBUM_PIC;
    }

    public String getALBUM_VIDEO_PIC() {
        return ALBUM_VIDEO_PIC;
    }

    public void setALBUM_VIDEO_PIC(String ALBUM_VIDEO_PIC) {
        this.ALBUM_VIDEO_PIC = ALBUM_VIDEO_PIC;
    }

    public String getALBUM_VIDEO() {
        return ALBUM_VIDEO;
    }

    public void setALBUM_VIDEO(String ALBUM_VIDEO) {
        this.ALBUM_VIDEO = ALBUM_VIDEO;
    }

    public String getPRODUCT_NO() {
        return PRODUCT_NO;
    }

    public void setPRODUCT_NO(String PRODUCT_NO) {
        this.PRODUCT_NO = PRODUCT_NO;
    }

    public String getALBUM_PRICE() {
        return ALBUM_PRICE;
    }

    public void setALBUM_PRICE(String ALBUM_PRICE) {
        this.ALBUM_PRICE = ALBUM_PRICE;
    }

    public String getALBUM_IOS_PRODUCT() {
        return ALBUM_IOS_PRODUCT;
    }

    public void setALBUM_IOS_PRODUCT(String ALBUM_IOS_PRODUCT) {
        this.ALBUM_IOS_PRODUCT = ALBUM_IOS_PRODUCT;
    }

    public String getALBUM_IOS_PRICE() {
        return ALBUM_IOS_PRICE;
    }

    public void setALBUM_IOS_PRICE(String ALBUM_IOS_PRICE) {
        this.ALBUM_IOS_PRICE = ALBUM_IOS_PRICE;
    }

    public String getALBUM_HUAWEI_PRICE() {
        return ALBUM_HUAWEI_PRICE;
    }

    public void setALBUM_HUAWEI_PRICE(String ALBUM_HUAWEI_PRICE) {
        this.ALBUM_HUAWEI_PRICE = ALBUM_HUAWEI_PRICE;
    }

    public String getALBUM_ORDER() {
        return ALBUM_ORDER;
    }

    public void setALBUM_ORDER(String ALBUM_ORDER) {
        this.ALBUM_ORDER = ALBUM_ORDER;
    }

    public String getALBUM_CHAPTER_NUM() {
        return ALBUM_CHAPTER_NUM;
    }

    public void setALBUM_CHAPTER_NUM(String ALBUM_CHAPTER_NUM) {
        this.ALBUM_CHAPTER_NUM = ALBUM_CHAPTER_NUM;
    }

    public String getALBUM_OPEN_NUM() {
        return ALBUM_OPEN_NUM;
    }

    public void setALBUM_OPEN_NUM(String ALBUM_OPEN_NUM) {
        this.ALBUM_OPEN_NUM = ALBUM_OPEN_NUM;
    }

    public String getALBUM_STUDY() {
        return ALBUM_STUDY;
    }

    public void setALBUM_STUDY(String ALBUM_STUDY) {
        this.ALBUM_STUDY = ALBUM_STUDY;
    }

    public String getALBUM_SOURCE() {
        return ALBUM_SOURCE;
    }

    public void setALBUM_SOURCE(String ALBUM_SOURCE) {
        this.ALBUM_SOURCE = ALBUM_SOURCE;
    }

    public GOODBean getGOOD() {
        return GOOD;
    }

    public void setGOOD(GOODBean GOOD) {
        this.GOOD = GOOD;
    }

    public String getLOOK() {
        return LOOK;
    }

    public void setLOOK(String LOOK) {
        this.LOOK = LOOK;
    }

    public String getCHAPTER_ID() {
        return CHAPTER_ID;
    }

    public void setCHAPTER_ID(String CHAPTER_ID) {
        this.CHAPTER_ID = CHAPTER_ID;
    }

    public String getCHAPTER_TIME() {
        return CHAPTER_TIME;
    }

    public void setCHAPTER_TIME(String CHAPTER_TIME) {
        this.CHAPTER_TIME = CHAPTER_TIME;
    }

    public String getCHAPTER_URL() {
        return CHAPTER_URL;
    }

    public void setCHAPTER_URL(String CHAPTER_URL) {
        this.CHAPTER_URL = CHAPTER_URL;
    }

    public String getIS_COLLECTION() {
        return IS_COLLECTION;
    }

    public void setIS_COLLECTION(String IS_COLLECTION) {
        this.IS_COLLECTION = IS_COLLECTION;
    }

    public List<CHAPTERLISTBean> getCHAPTER_LIST() {
        return CHAPTER_LIST;
    }

    /**
     * Null and an empty list are both stored as given and stay distinct: getCHAPTER_LIST returns
     * null when never set or set to null, and an empty list when one with no chapters was passed.
     */
    public void setCHAPTER_LIST(List<CHAPTERLISTBean> CHAPTER_LIST) {
        this.CHAPTER_LIST = CHAPTER_LIST;
    }

    /**
     * Being a static nested type, it holds no reference to an enclosing AlbumDescBean, so it can
     * be created, shared or serialized on its own. Like the outer class it keeps every value,
     * PRODUCT_MONEY and PRODUCT_SALES_VOLUMN included, as an unparsed String.
     */
    public static class GOODBean implements Serializable {

        private String PRODUCT_ID;
        private String PRODUCT_MONEY;
        private String PRODUCT_MAX_INTEGRAL;
        private String PRODUCT_SALES_VOLUMN;
        private String PRODUCT_NAME;
        private String PRODUCT_PIC;

        public String getPRODUCT_MONEY() {
            return PRODUCT_MONEY;
        }

        public void setPRODUCT_MONEY(String PRODUCT_MONEY) {
            this.PRODUCT_MONEY = PRODUCT_MONEY;
        }

        public String getPRODUCT_MAX_INTEGRAL() {
            return PRODUCT_MAX_INTEGRAL;
        }

        public void setPRODUCT_MAX_INTEGRAL(String PRODUCT_MAX_INTEGRAL) {
            this.PRODUCT_MAX_INTEGRAL = PRODUCT_MAX_INTEGRAL;
        }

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
    }

    /**
     * Also static and Serializable, so each chapter stands alone with no link back to its album.
     * Besides its String fields it has the boolean selected flag, the only primitive field among
     * AlbumDescBean's types.
     */
    public static class CHAPTERLISTBean implements Serializable{

        private String IS_PLAY;
        private String IS_LOOK;
        private String CHAPTER_ID;
        private String CHAPTER_URL;
        private String CHAPTER_TITLE;
        private String CHAPTER_RELEASE_TIME;
        private String CHAPTER_STUDY_NUM;
        private String IS_FREE;
        private String CHAPTER_REMARK;
        private String CHAPTER_PIC;

        public String getIS_PLAY() {
            return IS_PLAY;
        }

        public void setIS_PLAY(String IS_PLAY) {
            this.IS_PLAY = IS_PLAY;
        }

        public String getCHAPTER_ID() {
            return CHAPTER_ID;
        }

        public void setCHAPTER_ID(String CHAPTER_ID) {
            this.CHAPTER_ID = CHAPTER_ID;
        }

        public String getCHAPTER_URL() {
            return CHAPTER_URL;
        }

        public void setCHAPTER_URL(String CHAPTER_URL) {
            this.CHAPTER_URL = CHAPTER_URL;
        }

        public String getCHAPTER_TITLE() {
            return CHAPTER_TITLE;
        }

        public void setCHAPTER_TITLE(String CHAPTER_TITLE) {
            this.CHAPTER_TITLE = CHAPTER_TITLE;
        }

        public String getCHAPTER_RELEASE_TIME() {
            return CHAPTER_RELEASE_TIME;
        }

        public void setCHAPTER_RELEASE_TIME(String CHAPTER_RELEASE_TIME) {
            this.CHAPTER_RELEASE_TIME = CHAPTER_RELEASE_TIME;
        }

        public String getCHAPTER_STUDY_NUM() {
            return CHAPTER_STUDY_NUM;
        }

        public void setCHAPTER_STUDY_NUM(String CHAPTER_STUDY_NUM) {
            this.CHAPTER_STUDY_NUM = CHAPTER_STUDY_NUM;
        }

        public String getIS_FREE() {
            return IS_FREE;
        }

        public void setIS_FREE(String IS_FREE) {
            this.IS_FREE = IS_FREE;
        }

        public String getCHAPTER_REMARK() {
            return CHAPTER_REMARK;
        }

        public void setCHAPTER_REMARK(String CHAPTER_REMARK) {
            this.CHAPTER_REMARK = CHAPTER_REMARK;
        }

        public String getCHAPTER_PIC() {
            return CHAPTER_PIC;
        }

        public void setCHAPTER_PIC(String CHAPTER_PIC) {
            this.CHAPTER_PIC = CHAPTER_PIC;
        }

        public String getIS_LOOK() {
            return IS_LOOK;
        }

        public void setIS_LOOK(String IS_LOOK) {
            this.IS_LOOK = IS_LOOK;
        }

        /**
         * As a primitive it starts false on every new chapter and can never be null. It is not
         * transient, so Java serialization saves and restores its current value with the chapter.
         */
        private boolean selected;// 是否被选中

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean getSelected() {
            return selected;
        }
    }
}
