/*
 * Holds seven string fields describing a launch-page advertisement, each with a plain getter and
 * setter and each null until set. No field is parsed or checked here, so type and format values
 * stay raw strings for the caller to interpret. toString lists every field by name, which makes it
 * suitable for logging a received ad.
 */
package com.zenvitia.habit.add.bean.login;

/**
 * 描述:启动页广告
 */
public class SplashADInfo {

    private String STARTPAGE_PHOTO;
    private String STARTPAGE_TYPE;
    private String STARTPAGE_URL;
    private String FIND_TYPE;
    private String STARTTEN_PHOTO;
    private String ACTIVITY_TYPE;
    private String FIND_TYPE_FORMAT;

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

    public String getFIND_TYPE() {
        return FIND_TYPE;
    }

    public void setFIND_TYPE(String FIND_TYPE) {
        this.FIND_TYPE = FIND_TYPE;
    }

    public String getSTARTTEN_PHOTO() {
        return STARTTEN_PHOTO;
    }

    public void setSTARTTEN_PHOTO(String STARTTEN_PHOTO) {
        this.STARTTEN_PHOTO = STARTTEN_PHOTO;
    }

    public String getACTIVITY_TYPE() {
        return ACTIVITY_TYPE;
    }

    public void setACTIVITY_TYPE(String ACTIVITY_TYPE) {
        this.ACTIVITY_TYPE = ACTIVITY_TYPE;
    }

    public String getFIND_TYPE_FORMAT() {
        return FIND_TYPE_FORMAT;
    }

    public void setFIND_TYPE_FORMAT(String FIND_TYPE_FORMAT) {
        this.FIND_TYPE_FORMAT = FIND_TYPE_FORMAT;
    }

    @Override
    public String toString() {
        // The first operand is a String, so each '\'' char is appended as text; a null field
        // prints as 'null' and an empty one as '', giving output like
        // SplashADInfo{STARTPAGE_PHOTO='a', STARTPAGE_TYPE='b', ...}.
        return "SplashADInfo{" +
                "STARTPAGE_PHOTO='" + STARTPAGE_PHOTO + '\'' +
                ", STARTPAGE_TYPE='" + STARTPAGE_TYPE + '\'' +
                ", STARTPAGE_URL='" + STARTPAGE_URL + '\'' +
                ", FIND_TYPE='" + FIND_TYPE + '\'' +
                ", STARTTEN_PHOTO='" + STARTTEN_PHOTO + '\'' +
                ", ACTIVITY_TYPE='" + ACTIVITY_TYPE + '\'' +
                ", FIND_TYPE_FORMAT='" + FIND_TYPE_FORMAT + '\'' +
                '}';
    }
}
