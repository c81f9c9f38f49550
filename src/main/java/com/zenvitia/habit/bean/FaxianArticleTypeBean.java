/*
 * Describes one article category: id, name, logo, format and an int drable. The three-argument
 * constructor fills only name, format and drable, leaving id and logo null. The empty constructor
 * leaves every field at its default.
 */
package com.zenvitia.habit.bean;

/**
 * 精选热点TypeBean
 */

public class FaxianArticleTypeBean {

  /*  FIND_TYPE_ID: 发现分类id
      FIND_TYPE_NAME: 分类名称
      FIND_TYPE_LOGO: 分类logo
    */

    private String FIND_TYPE_ID;
    private  String FIND_TYPE_NAME;
    private  String FIND_TYPE_LOGO;
    private  String FIND_TYPE_FORMAT;
    /**
     * An int, so it defaults to 0 when the no-argument constructor is used, unlike the String
     * fields, which default to null.
     */
    private  int drable;

    public int getDrable() {
        return drable;
    }

    public void setDrable(int drable) {
        this.drable = drable;
    }

    public String getFIND_TYPE_ID() {
        return FIND_TYPE_ID;
    }

    public void setFIND_TYPE_ID(String FIND_TYPE_ID) {
        this.FIND_TYPE_ID = FIND_TYPE_ID;
    }

    public String getFIND_TYPE_NAME() {
        return FIND_TYPE_NAME;
    }

    public void setFIND_TYPE_NAME(String FIND_TYPE_NAME) {
        this.FIND_TYPE_NAME = FIND_TYPE_NAME;
    }

    public String getFIND_TYPE_LOGO() {
        return FIND_TYPE_LOGO;
    }

    public void setFIND_TYPE_LOGO(String FIND_TYPE_LOGO) {
        this.FIND_TYPE_LOGO = FIND_TYPE_LOGO;
    }

    public String getFIND_TYPE_FORMAT() {
        return FIND_TYPE_FORMAT;
    }

    public void setFIND_TYPE_FORMAT(String FIND_TYPE_FORMAT) {
        this.FIND_TYPE_FORMAT = FIND_TYPE_FORMAT;
    }

    public FaxianArticleTypeBean(String FIND_TYPE_NAME, String FIND_TYPE_FORMAT,int drable) {
        this.FIND_TYPE_NAME = FIND_TYPE_NAME;
        this.FIND_TYPE_FORMAT=FIND_TYPE_FORMAT;
        this.drable=drable;
    }

    public FaxianArticleTypeBean() {
    }
}
