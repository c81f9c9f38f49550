/*
 * Holds three STARTPAGE String fields (photo, type and URL) plus FIND_TYPE, each with a plain
 * getter and setter and no checks.
 */
package com.zenvitia.habit.bean;

public class SplashBean {

    private String STARTPAGE_PHOTO;
    /**
     * Nothing here limits STARTPAGE_TYPE to particular values, so readers must handle null and any
     * unexpected string.
     */
    private String STARTPAGE_TYPE;
    private String STARTPAGE_URL;

    private String FIND_TYPE;

    public void setFIND_TYPE(String FIND_TYPE) {
        this.FIND_TYPE = FIND_TYPE;
    }

    public String getFIND_TYPE() {
        return FIND_TYPE;
    }

    public String getSTARTPAGE_PHOTO() {
        return STARTPAGE_PHOTO;
    }

    public void setSTARTPAGE_PHOTO(String STARTPAGE_PHOTO) {
        this.STARTPAGE_PHOTO = STARTPAGE_PHOTO;
    }

    public String getSTARTPAGE_TYPE() {
        return STARTPAGE_TYPE;
    }

    public void setSTARTPAGE_TYPE(String STARTPAGE_TYPE) {
        this.STARTPAGE_TYPE = STARTPAGE_TYPE;
    }

    public String getSTARTPAGE_URL() {
        return STARTPAGE_URL;
    }

    public void setSTARTPAGE_URL(String STARTPAGE_URL) {
        this.STARTPAGE_URL = STARTPAGE_URL;
    }
}
