/*
 * Carries one string, USER_HEADPHOTO, which stays null until its setter is called.
 */
package com.zenvitia.habit.bean;

@SuppressWarnings("all")
public class UploadHeadBean {

    private String USER_HEADPHOTO;

    public String getUSER_HEADPHOTO() {
        return USER_HEADPHOTO;
    }

    public void setUSER_HEADPHOTO(String USER_HEADPHOTO) {
        this.USER_HEADPHOTO = USER_HEADPHOTO;
    }
}
