/*
 * Holds one record as plain strings and lists. Each field has a getter and setter, and two nested
 * types hold the list elements. Values enter through the setters, or for like entries through a
 * three-argument constructor. They come back out exactly as stored: nothing parses, validates,
 * trims or defaults them. No call order is required, and any field read before it is set returns
 * null. ClassIndexBean.DEVELOPLISTBean uses both nested types as its list element types, so
 * changing them affects that class as well.
 */
package com.zenvitia.habit.add.bean.clas;

import java.util.List;

/**
 * Mutable, with no synchronization: each setter replaces its field in place, so sharing one
 * instance across threads needs outside locking. Unlike ClassIndexBean.DEVELOPLISTBean, this class
 * does not implement Serializable.
 */
public class ClassDongtaiDetailBean {

    /**
     * Identifiers are kept as text, so compare them with equals(), not ==, because two equal
     * values may be different String objects.
     */
    private String HID;
    private String USER_ID;
    /**
     * Stored as the raw string given. No format is parsed or checked here, so a caller that sorts
     * or compares times must parse them first.
     */
    private String HABIT_DEVELOP_TIME;
    private String HABIT_DEVELOP_TITLE;
    private String HABIT_DEVELOP_SHARE;
    /**
     * Kept as a String like every other scalar here, so arithmetic needs parsing first. For
     * example, Integer.parseInt("12") gives 12, while null or "" throws NumberFormatException.
     */
    private String HABIT_DEVELOP_LIKE;
    private String HABIT_DEVELOP_COMMENT;
    private String HABIT_DEVELOP_MOOD;
    private String HTYPE;
    private String HABIT_DEVELOP_FILETYPE;
    private String HABIT_DEVELOP_VIDEOTYPE;
    private String CLASS_ID;
    private String PARENT_ID;
    private String HABIT_RECORD_SOURCE;
    private String HABIT_SHARE_ID;
    /**
     * Held as a String rather than a boolean, so any reading of it is a text comparison. Writing
     * it as "x".equals(getISMINE()) stays false instead of throwing when the field is unset.
     */
    private String ISMINE;
    private String USER_TYPE;
    private String USER_ADDRESS;
    private String USER_HEADPHOTO;
    private String USER_GRADE;
    private String USER_PHONE;
    private String USER_NICKNAME;
    /**
     * Stored by reference. The setter keeps the caller's list and the getter returns that same
     * object, so adding to that list after setHABIT_DEVELOP_URL changes what this bean reports.
     */
    private List<String> HABIT_DEVELOP_URL;
    /**
     * Null until set. An unset list is not an empty one, so callers that iterate must check for
     * null first.
     */
    private List<LIKENAMEBean> LIKE_NAME;
    private List<COMMENTLISTBean> COMMENT_LIST;

    public String getHID() {
        return HID;
    }

    public void setHID(String HID) {
        this.HID = HID;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getHABIT_DEVELOP_TIME() {
        return HABIT_DEVELOP_TIME;
    }

    public void setHABIT_DEVELOP_TIME(String HABIT_DEVELOP_TIME) {
        this.HABIT_DEVELOP_TIME = HABIT_DEVELOP_TIME;
    }

    public String getHABIT_DEVELOP_TITLE() {
        return HABIT_DEVELOP_TITLE;
    }

    public void setHABIT_DEVELOP_TITLE(String HABIT_DEVELOP_TITLE) {
        this.HABIT_DEVELOP_TITLE = HABIT_DEVELOP_TITLE;
    }

    public String getHABIT_DEVELOP_SHARE() {
        return HABIT_DEVELOP_SHARE;
    }

    public void setHABIT_DEVELOP_SHARE(String HABIT_DEVELOP_SHARE) {
        this.HABIT_DEVELOP_SHARE = HABIT_DEVELOP_SHARE;
    }

    public String getHABIT_DEVELOP_LIKE() {
        return HABIT_DEVELOP_LIKE;
    }

    public void setHABIT_DEVELOP_LIKE(String HABIT_DEVELOP_LIKE) {
        this.HABIT_DEVELOP_LIKE = HABIT_DEVELOP_LIKE;
    }

    public String getHABIT_DEVELOP_COMMENT() {
        return HABIT_DEVELOP_COMMENT;
    }

    public void setHABIT_DEVELOP_COMMENT(String HABIT_DEVELOP_COMMENT) {
        this.HABIT_DEVELOP_COMMENT = HABIT_DEVELOP_COMMENT;
    }

    public String getHABIT_DEVELOP_MOOD() {
        return HABIT_DEVELOP_MOOD;
    }

    public void setHABIT_DEVELOP_MOOD(String HABIT_DEVELOP_MOOD) {
        this.HABIT_DEVELOP_MOOD = HABIT_DEVELOP_MOOD;
    }

    public String getHTYPE() {
        return HTYPE;
    }

    public void setHTYPE(String HTYPE) {
        this.HTYPE = HTYPE;
    }

    public String getHABIT_DEVELOP_FILETYPE() {
        return HABIT_DEVELOP_FILETYPE;
    }

    public void setHABIT_DEVELOP_FILETYPE(String HABIT_DEVELOP_FILETYPE) {
        this.HABIT_DEVELOP_FILETYPE = HABIT_DEVELOP_FILETYPE;
    }

    public String getHABIT_DEVELOP_VIDEOTYPE() {
        return HABIT_DEVELOP_VIDEOTYPE;
    }

    public void setHABIT_DEVELOP_VIDEOTYPE(String HABIT_DEVELOP_VIDEOTYPE) {
        this.HABIT_DEVELOP_VIDEOTYPE = HABIT_DEVELOP_VIDEOTYPE;
    }

    public String getCLASS_ID() {
        return CLASS_ID;
    }

    public void setCLASS_ID(String CLASS_ID) {
        this.CLASS_ID = CLASS_ID;
    }

    public String getPARENT_ID() {
        return PARENT_ID;
    }

    public void setPARENT_ID(String PARENT_ID) {
        this.PARENT_ID = PARENT_ID;
    }

    public String getHABIT_RECORD_SOURCE() {
        return HABIT_RECORD_SOURCE;
    }

    public void setHABIT_RECORD_SOURCE(String HABIT_RECORD_SOURCE) {
        this.HABIT_RECORD_SOURCE = HABIT_RECORD_SOURCE;
    }

    public String getHABIT_SHARE_ID() {
        return HABIT_SHARE_ID;
    }

    public void setHABIT_SHARE_ID(String HABIT_SHARE_ID) {
        this.HABIT_SHARE_ID = HABIT_SHARE_ID;
    }

    public String getISMINE() {
        return ISMINE;
    }

    public void setISMINE(String ISMINE) {
        this.ISMINE = ISMINE;
    }

    public String getUSER_TYPE() {
        return USER_TYPE;
    }

    public void setUSER_TYPE(String USER_TYPE) {
        this.USER_TYPE = USER_TYPE;
    }

    public String getUSER_ADDRESS() {
        return USER_ADDRESS;
    }

    public void setUSER_ADDRESS(String USER_ADDRESS) {
        this.USER_ADDRESS = USER_ADDRESS;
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

    public String getUSER_PHONE() {
        return USER_PHONE;
    }

    public void setUSER_PHONE(String USER_PHONE) {
        this.USER_PHONE = USER_PHONE;
    }

    public String getUSER_NICKNAME() {
        return USER_NICKNAME;
    }

    public void setUSER_NICKNAME(String USER_NICKNAME) {
        this.USER_NICKNAME = USER_NICKNAME;
    }

    public List<String> getHABIT_DEVELOP_URL() {
        return HABIT_DEVELOP_URL;
    }

    /**
     * Replaces the reference. Passing null makes later getHABIT_DEVELOP_URL calls return null
     * rather than an empty list.
     */
    public void setHABIT_DEVELOP_URL(List<String> HABIT_DEVELOP_URL) {
        this.HABIT_DEVELOP_URL = HABIT_DEVELOP_URL;
    }

    public List<LIKENAMEBean> getLIKE_NAME() {
        return LIKE_NAME;
    }

    public void setLIKE_NAME(List<LIKENAMEBean> LIKE_NAME) {
        this.LIKE_NAME = LIKE_NAME;
    }

    public List<COMMENTLISTBean> getCOMMENT_LIST() {
        return COMMENT_LIST;
    }

    /**
     * Same reference rule as the other lists. ClassIndexBean.DEVELOPLISTBean can be handed this
     * same list, and edits made through either bean then show in both.
     */
    public void setCOMMENT_LIST(List<COMMENTLISTBean> COMMENT_LIST) {
        this.COMMENT_LIST = COMMENT_LIST;
    }

    /**
     * Declares only a three-argument constructor, so Java supplies no no-argument one. Every
     * instance is created with all three values at once, and any of them may be null.
     */
    public static class LIKENAMEBean {
        /**
         * Assigns the arguments directly with no checks. For example, new LIKENAMEBean(null, "2",
         * "7") leaves USER_HEADPHOTO null and can still be changed later through its setter.
         */
        public LIKENAMEBean(String USER_HEADPHOTO, String USER_TYPE, String UID) {
            this.USER_HEADPHOTO = USER_HEADPHOTO;
            this.USER_TYPE = USER_TYPE;
            this.UID = UID;
        }

        private String USER_HEADPHOTO;
        private String USER_TYPE;
        /**
         * Independent of the outer bean's USER_ID; nothing here links, copies or compares the two.
         */
        private String UID;

        public String getUSER_HEADPHOTO() {
            return USER_HEADPHOTO;
        }

        public void setUSER_HEADPHOTO(String USER_HEADPHOTO) {
            this.USER_HEADPHOTO = USER_HEADPHOTO;
        }

        public String getUSER_TYPE() {
            return USER_TYPE;
        }

        public void setUSER_TYPE(String USER_TYPE) {
            this.USER_TYPE = USER_TYPE;
        }

        public String getUID() {
            return UID;
        }

        public void setUID(String UID) {
            this.UID = UID;
        }
    }

    /**
     * Its explicit empty constructor starts every field at null, so unlike LIKENAMEBean an
     * instance can be created before any value is known and filled through the setters one by one.
     */
    public static class COMMENTLISTBean {
        public COMMENTLISTBean() {
        }

        private String HABIT_DEVELOP_COMMENT_ID;
        private String HABIT_DEVELOP_COMMENT_VALUE;
        private String HABIT_DEVELOP_COMMENT_TIME;
        private String UID;
        /**
         * Separate from the enclosing bean's PARENT_ID. A comment's value is never checked against
         * or copied from the record that holds it.
         */
        private String PARENT_ID;
        private String HABIT_DEVELOP_COMMENT_SOURCE;
        private String USER_NICKNAME;
        private String USER_HEADPHOTO;
        private String USER_TYPE;
        private String USER_GRADE;
        private String USER_AREA;
        /**
         * A list of strings that the setter stores and the getter returns without copying, so it
         * follows the same null-versus-empty rule as the outer lists.
         */
        private List<String> RETURNVAL;

        public String getHABIT_DEVELOP_COMMENT_ID() {
            return HABIT_DEVELOP_COMMENT_ID;
        }

        public void setHABIT_DEVELOP_COMMENT_ID(String HABIT_DEVELOP_COMMENT_ID) {
            this.HABIT_DEVELOP_COMMENT_ID = HABIT_DEVELOP_COMMENT_ID;
        }

        public String getHABIT_DEVELOP_COMMENT_VALUE() {
            return HABIT_DEVELOP_COMMENT_VALUE;
        }

        public void setHABIT_DEVELOP_COMMENT_VALUE(String HABIT_DEVELOP_COMMENT_VALUE) {
            this.HABIT_DEVELOP_COMMENT_VALUE = HABIT_DEVELOP_COMMENT_VALUE;
        }

        public String getHABIT_DEVELOP_COMMENT_TIME() {
            return HABIT_DEVELOP_COMMENT_TIME;
        }

        public void setHABIT_DEVELOP_COMMENT_TIME(String HABIT_DEVELOP_COMMENT_TIME) {
            this.HABIT_DEVELOP_COMMENT_TIME = HABIT_DEVELOP_COMMENT_TIME;
        }

        public String getUID() {
            return UID;
        }

        public void setUID(String UID) {
            this.UID = UID;
        }

        public String getPARENT_ID() {
            return PARENT_ID;
        }

        public void setPARENT_ID(String PARENT_ID) {
            this.PARENT_ID = PARENT_ID;
        }

        public String getHABIT_DEVELOP_COMMENT_SOURCE() {
            return HABIT_DEVELOP_COMMENT_SOURCE;
        }

        public void setHABIT_DEVELOP_COMMENT_SOURCE(String HABIT_DEVELOP_COMMENT_SOURCE) {
            this.HABIT_DEVELOP_COMMENT_SOURCE = HABIT_DEVELOP_COMMENT_SOURCE;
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

        public String getUSER_TYPE() {
            return USER_TYPE;
        }

        public void setUSER_TYPE(String USER_TYPE) {
            this.USER_TYPE = USER_TYPE;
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

        public List<String> getRETURNVAL() {
            return RETURNVAL;
        }

        public void setRETURNVAL(List<String> RETURNVAL) {
            this.RETURNVAL = RETURNVAL;
        }
    }
}
