/*
 * Carries the details of one circle as a Serializable object: a run of String fields, a list of
 * HabitTag.HABITLISTBean, a list of ClassPhoto entries and an ArrayList of USERLISTBean members.
 * Every method is a plain getter or setter with no checks. No field has an initializer, so
 * everything reads as null until set. Serializing an instance writes out its lists too, so any
 * element stored in them must be serializable; USERLISTBean and ClassPhoto implement Serializable.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CirclreIntroduce implements Serializable {

    private String CIRCLE_NO;
    private String CIRCLE_NAME;
    private String CIRCLE_TYPE;
    private String CIRCLE_PIC;
    private String CIRCLE_STATUS;
    private String CIRCLE_TIME;
    private String CIRCLE_HABIT_ID;

    public List<HabitTag.HABITLISTBean> getHABITLIST() {
        return HABITLIST;
    }

    public void setHABITLIST(List<HabitTag.HABITLISTBean> HABITLIST) {
        this.HABITLIST = HABITLIST;
    }

    /**
     * Its element type comes from HabitTag; whatever is stored here is written out with this
     * object when it is serialized.
     */
    private List<HabitTag.HABITLISTBean> HABITLIST;

    public List<ClassPhoto> getPHOTOSLIST() {
        return PHOTOSLIST;
    }

    public void setPHOTOSLIST(List<ClassPhoto> PHOTOSLIST) {
        this.PHOTOSLIST = PHOTOSLIST;
    }

    /**
     * Holds ClassPhoto, a non-static inner class that implements Serializable.
     */
    private List<ClassPhoto> PHOTOSLIST;

    private String CIRCLE_BACKGROUND;
    private String CIRCLE_DESC;
    private String CIRCLE_AREA_ID;
    /**
     * Text, not a number, and not derived from USERLIST; nothing here keeps it equal to that
     * list's size.
     */
    private String CIRCLE_MEMBER_NUM;
    private String AREA_NAME;
    private String CIRCLE_ISJOIN;
    private String CIRCLE_ROLE;
    /**
     * Declared as ArrayList rather than List, so setUSERLIST accepts only an ArrayList or
     * subclass, and a plain List must be wrapped, for example new ArrayList<>(list), before it is
     * set. ArrayList itself is Serializable, like the enclosing class.
     */
    private ArrayList<USERLISTBean> USERLIST;
    private String ACTIVITY_ID;
    private String CIRCLE_QR_CODE;
    private String CIRCLE_CLASS_ID;
    private String CLASS_NAME;

    public String getCIRCLE_NO() {
        return CIRCLE_NO;
    }

    public void setCIRCLE_NO(String CIRCLE_NO) {
        this.CIRCLE_NO = CIRCLE_NO;
    }

    public String getCIRCLE_NAME() {
        return CIRCLE_NAME;
    }

    public void setCIRCLE_NAME(String CIRCLE_NAME) {
        this.CIRCLE_NAME = CIRCLE_NAME;
    }

    public String getCIRCLE_TYPE() {
        return CIRCLE_TYPE;
    }

    public void setCIRCLE_TYPE(String CIRCLE_TYPE) {
        this.CIRCLE_TYPE = CIRCLE_TYPE;
    }

    public String getCIRCLE_PIC() {
        return CIRCLE_PIC;
    }

    public void setCIRCLE_PIC(String CIRCLE_PIC) {
        this.CIRCLE_PIC = CIRCLE_PIC;
    }

    public String getCIRCLE_STATUS() {
        return CIRCLE_STATUS;
    }

    public void setCIRCLE_STATUS(String CIRCLE_STATUS) {
        this.CIRCLE_STATUS = CIRCLE_STATUS;
    }

    public String getCIRCLE_TIME() {
        return CIRCLE_TIME;
    }

    public void setCIRCLE_TIME(String CIRCLE_TIME) {
        this.CIRCLE_TIME = CIRCLE_TIME;
    }

    public String getCIRCLE_HABIT_ID() {
        return CIRCLE_HABIT_ID;
    }

    public void setCIRCLE_HABIT_ID(String CIRCLE_HABIT_ID) {
        this.CIRCLE_HABIT_ID = CIRCLE_HABIT_ID;
    }

    public String getCIRCLE_BACKGROUND() {
        return CIRCLE_BACKGROUND;
    }

    public void setCIRCLE_BACKGROUND(String CIRCLE_BACKGROUND) {
        this.CIRCLE_BACKGROUND = CIRCLE_BACKGROUND;
    }

    public String getCIRCLE_DESC() {
        return CIRCLE_DESC;
    }

    public void setCIRCLE_DESC(String CIRCLE_DESC) {
        this.CIRCLE_DESC = CIRCLE_DESC;
    }

    public String getCIRCLE_AREA_ID() {
        return CIRCLE_AREA_ID;
    }

    public void setCIRCLE_AREA_ID(String CIRCLE_AREA_ID) {
        this.CIRCLE_AREA_ID = CIRCLE_AREA_ID;
    }

    public String getCIRCLE_MEMBER_NUM() {
        return CIRCLE_MEMBER_NUM;
    }

    public void setCIRCLE_MEMBER_NUM(String CIRCLE_MEMBER_NUM) {
        this.CIRCLE_MEMBER_NUM = CIRCLE_MEMBER_NUM;
    }

    public String getAREA_NAME() {
        return AREA_NAME;
    }

    public void setAREA_NAME(String AREA_NAME) {
        this.AREA_NAME = AREA_NAME;
    }

    public String getCIRCLE_ISJOIN() {
        return CIRCLE_ISJOIN;
    }

    public void setCIRCLE_ISJOIN(String CIRCLE_ISJOIN) {
        this.CIRCLE_ISJOIN = CIRCLE_ISJOIN;
    }

    public String getCIRCLE_ROLE() {
        return CIRCLE_ROLE;
    }

    public void setCIRCLE_ROLE(String CIRCLE_ROLE) {
        this.CIRCLE_ROLE = CIRCLE_ROLE;
    }

    /**
     * Returns the stored ArrayList itself, so changes made through the result also change what
     * this object serializes.
     */
    public ArrayList<USERLISTBean> getUSERLIST() {
        return USERLIST;
    }

    public void setUSERLIST(ArrayList<USERLISTBean> USERLIST) {
        this.USERLIST = USERLIST;
    }

    public String getACTIVITY_ID() {
        return ACTIVITY_ID;
    }

    public void setACTIVITY_ID(String ACTIVITY_ID) {
        this.ACTIVITY_ID = ACTIVITY_ID;
    }

    public String getCIRCLE_QR_CODE() {
        return CIRCLE_QR_CODE;
    }

    public void setCIRCLE_QR_CODE(String CIRCLE_QR_CODE) {
        this.CIRCLE_QR_CODE = CIRCLE_QR_CODE;
    }

    public String getCIRCLE_CLASS_ID() {
        return CIRCLE_CLASS_ID;
    }

    public void setCIRCLE_CLASS_ID(String CIRCLE_CLASS_ID) {
        this.CIRCLE_CLASS_ID = CIRCLE_CLASS_ID;
    }

    public String getCLASS_NAME() {
        return CLASS_NAME;
    }

    public void setCLASS_NAME(String CLASS_NAME) {
        this.CLASS_NAME = CLASS_NAME;
    }

    /**
     * A non-static inner class that does not implement Serializable: each instance holds a hidden
     * reference to a CirclreIntroduce and must be created as outer.new Habit(). No field of the
     * enclosing class has this type, so it is not part of the serialized state.
     */
    public class Habit {
        private String HABIT_NAME;
        private String HABIT_ID;

        public String getHABIT_ID() {
            return HABIT_ID;
        }

        public void setHABIT_ID(String HABIT_ID) {
            this.HABIT_ID = HABIT_ID;
        }

        public String getHABIT_NAME() {
            return HABIT_NAME;
        }

        public void setHABIT_NAME(String HABIT_NAME) {
            this.HABIT_NAME = HABIT_NAME;
        }
    }

    /**
     * Static, so it needs no enclosing instance and serializing it writes only its own four String
     * fields. That is fewer fields than CircleMember.USERLISTBean carries.
     */
    public static class USERLISTBean implements Serializable{
        private String USER_NICKNAME;
        private String USER_HEADPHOTO;
        private String USER_ID;
        private String CIRCLE_ROLE;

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

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getCIRCLE_ROLE() {
            return CIRCLE_ROLE;
        }

        public void setCIRCLE_ROLE(String CIRCLE_ROLE) {
            this.CIRCLE_ROLE = CIRCLE_ROLE;
        }
    }

    /**
     * A non-static inner class like Habit, so each instance holds a reference to its enclosing
     * CirclreIntroduce. It implements Serializable, which PHOTOSLIST entries need for the
     * enclosing object to serialize.
     */
    public class ClassPhoto implements Serializable {
        /**
         * Each entry pairs one URL with its HABIT_DEVELOP_FILETYPE text. Instances are created as
         * outer.new ClassPhoto(), and serializing a single entry on its own also writes out the
         * whole enclosing CirclreIntroduce through the hidden reference.
         */
        private String HABIT_DEVELOP_FILETYPE;
        private String URL;

        public String getHABIT_DEVELOP_FILETYPE() {
            return HABIT_DEVELOP_FILETYPE;
        }

        public void setHABIT_DEVELOP_FILETYPE(String HABIT_DEVELOP_FILETYPE) {
            this.HABIT_DEVELOP_FILETYPE = HABIT_DEVELOP_FILETYPE;
        }

        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }
    }
}
