/*
 * Holds one class member's profile as strings: identifiers, grade, photo, class name, nickname,
 * real name, title, phone, address, role and type. Every getter returns its field unchanged, so
 * unlike ClassDynamicBean the nickname is not URL-decoded here. USER_REALNAME is declared among
 * the methods rather than with the other fields but behaves the same way.
 */
package com.zenvitia.habit.bean;

public class ClassMenberBean {
    private String USER_ID;

    private String USER_GRADE;
    private String USER_HEADPHOTO;
    private String CLASS_NAME;
    private String USER_NICKNAME;
    /**
     * CIRCLE_ROLE and USER_TYPE are separate fields here, so setting one leaves the other
     * untouched. In ClassDynamicBean, by contrast, both names share USER_TYPE.
     */
    private String CIRCLE_ROLE;
    private String USER_ADDRESS;

    private String USER_TITLE;
    /**
     * The phone number is stored and returned as given, with no formatting or masking applied.
     */
    private String USER_PHONE;
    private String USER_TYPE;

    public String getUSER_ADDRESS() {
        return USER_ADDRESS;
    }

    public void setUSER_ADDRESS(String USER_ADDRESS) {
        this.USER_ADDRESS = USER_ADDRESS;
    }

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

    public String getCLASS_NAME() {
        return CLASS_NAME;
    }

    public void setCLASS_NAME(String CLASS_NAME) {
        this.CLASS_NAME = CLASS_NAME;
    }

    public String getUSER_GRADE() {
        return USER_GRADE;
    }

    public void setUSER_GRADE(String USER_GRADE) {
        this.USER_GRADE = USER_GRADE;
    }

    public String getCIRCLE_ROLE() {
        return CIRCLE_ROLE;
    }

    public void setCIRCLE_ROLE(String CIRCLE_ROLE) {
        this.CIRCLE_ROLE = CIRCLE_ROLE;
    }

    public String getUSER_TITLE() {
        return USER_TITLE;
    }

    public void setUSER_TITLE(String USER_TITLE) {
        this.USER_TITLE = USER_TITLE;
    }

    /**
     * The field is declared partway through the class, but where a field sits has no effect on
     * behaviour.
     */
    private String USER_REALNAME;

    public String getUSER_REALNAME() {
        return USER_REALNAME;
    }

    public void setUSER_REALNAME(String USER_REALNAME) {
        this.USER_REALNAME = USER_REALNAME;
    }

    public String getUSER_PHONE() {
        return USER_PHONE;
    }

    public void setUSER_PHONE(String USER_PHONE) {
        this.USER_PHONE = USER_PHONE;
    }

    public String getUSER_TYPE() {
        return USER_TYPE;
    }

    public void setUSER_TYPE(String USER_TYPE) {
        this.USER_TYPE = USER_TYPE;
    }
}
