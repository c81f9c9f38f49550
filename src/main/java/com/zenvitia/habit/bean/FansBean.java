/*
 * One user entry in a fan or follow list, with identity, avatar, grade, area and follow state held
 * as strings behind getter and setter pairs.
 */
package com.zenvitia.habit.bean;

public class FansBean {


    private String USER_ID;
    private String USER_NICKNAME;
    private String USER_HEADPHOTO;
    private String USER_GRADE;
    private String USER_AREA;
    /**
     * USER_GRADE and GRADE_NAME are stored separately, and the bean never derives one from the
     * other.
     */
    private String GRADE_NAME;
    /**
     * Follow state as a string code that is null when absent. Comparing with a literal on the
     * left, as in literal.equals(getISFOLLOW()), yields false instead of throwing.
     */
    private String ISFOLLOW;
    private String USER_TYPE;

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getUSER_NICKNAME() {
        return USER_NICKNAME;
    }

    public void setUSER_NICKNAME(String USER_NICKNAME) {
        this.USER_NICKNAME = USER_NICKNAME;
    }

    public String getUSER_HEADPHOTO() {
        return USER_HEADPHOTO;
    }

    public void setUSER_HEADPHOTO(String USER_HEADPHOTO) {
        this.USER_HEADPHOTO = USER_HEADPHOTO;
    }

    public String getUSER_GRADE() {
        return USER_GRADE;
    }

    public void setUSER_GRADE(String USER_GRADE) {
        this.USER_GRADE = USER_GRADE;
    }

    public String getUSER_AREA() {
        return USER_AREA;
    }

    public void setUSER_AREA(String USER_AREA) {
        this.USER_AREA = USER_AREA;
    }

    public String getGRADE_NAME() {
        return GRADE_NAME;
    }

    public void setGRADE_NAME(String GRADE_NAME) {
        this.GRADE_NAME = GRADE_NAME;
    }

    public String getISFOLLOW() {
        return ISFOLLOW;
    }

    public void setISFOLLOW(String ISFOLLOW) {
        this.ISFOLLOW = ISFOLLOW;
    }

    public String getUSER_TYPE() {
        return USER_TYPE;
    }

    public void setUSER_TYPE(String USER_TYPE) {
        this.USER_TYPE = USER_TYPE;
    }
}
