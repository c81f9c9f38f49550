/*
 * Carries one detail record as a flat set of String fields plus a list of nested comment entries,
 * with a getter and setter per field and no logic beyond storing and returning values. Every
 * scalar field is a String, including FIND_VIDEO_MONEY, FIND_TIME and FIND_LIKE, so parsing,
 * comparison and defaults all happen in the code that reads them. Fields are declared in two
 * groups, each after some of its accessors, which has no effect on behaviour. COMMENTLIST holds
 * COMMENTLISTBean entries, each with its own ISLIKE and ISME strings beside the user and comment
 * fields.
 */
package com.zenvitia.habit.bean;

import java.util.List;

//发现详情
public class FaxianDetailBean {
    /**
     * ILIKE and ICOLLECTION are separate fields from FIND_LIKE and FIND_COLLECTION; setting one of
     * a pair never updates the other, so callers must keep them consistent themselves.
     */
    private String ILIKE;

    public void setILIKE(String ILIKE) {
        this.ILIKE = ILIKE;
    }

    public void setICOLLECTION(String ICOLLECTION) {
        this.ICOLLECTION = ICOLLECTION;
    }

    /**
     * Stores the amount exactly as given; no format, sign or range check is made, so an empty or
     * non-numeric String passes through unchanged.
     */
    public void setFIND_VIDEO_MONEY(String FIND_VIDEO_MONEY) {
        this.FIND_VIDEO_MONEY = FIND_VIDEO_MONEY;
    }

    public void setFIND_VIDEO_URL(String FIND_VIDEO_URL) {
        this.FIND_VIDEO_URL = FIND_VIDEO_URL;
    }

    /**
     * Stored verbatim; a null or empty value is kept as is, so code that displays it must handle
     * both.
     */
    public void setFIND_EXPERT_ARGUMENT(String FIND_EXPERT_ARGUMENT) {
        this.FIND_EXPERT_ARGUMENT = FIND_EXPERT_ARGUMENT;
    }

    public String getILIKE() {
        return ILIKE;
    }

    public String getICOLLECTION() {
        return ICOLLECTION;
    }

    public String getFIND_VIDEO_MONEY() {
        return FIND_VIDEO_MONEY;
    }

    public String getFIND_VIDEO_URL() {
        return FIND_VIDEO_URL;
    }

    public String getFIND_EXPERT_ARGUMENT() {
        return FIND_EXPERT_ARGUMENT;
    }

    private String ICOLLECTION;
    private String FIND_VIDEO_MONEY;
    private String FIND_VIDEO_URL;
    private String FIND_EXPERT_ARGUMENT;

    public String getFIND_ID() {
        return FIND_ID;
    }

    public void setFIND_ID(String FIND_ID) {
        this.FIND_ID = FIND_ID;
    }

    public String getFIND_TITLE() {
        return FIND_TITLE;
    }

    public void setFIND_TITLE(String FIND_TITLE) {
        this.FIND_TITLE = FIND_TITLE;
    }

    public String getFIND_TIME() {
        return FIND_TIME;
    }

    public void setFIND_TIME(String FIND_TIME) {
        this.FIND_TIME = FIND_TIME;
    }

    public String getFIND_TYPE() {
        return FIND_TYPE;
    }

    public void setFIND_TYPE(String FIND_TYPE) {
        this.FIND_TYPE = FIND_TYPE;
    }

    public String getFIND_KEYWORD() {
        return FIND_KEYWORD;
    }

    public void setFIND_KEYWORD(String FIND_KEYWORD) {
        this.FIND_KEYWORD = FIND_KEYWORD;
    }

    public String getFIND_CONTENT() {
        return FIND_CONTENT;
    }

    public void setFIND_CONTENT(String FIND_CONTENT) {
        this.FIND_CONTENT = FIND_CONTENT;
    }

    public String getFIND_SOURCE() {
        return FIND_SOURCE;
    }

    public void setFIND_SOURCE(String FIND_SOURCE) {
        this.FIND_SOURCE = FIND_SOURCE;
    }

    public String getFIND_LOOK() {
        return FIND_LOOK;
    }

    public void setFIND_LOOK(String FIND_LOOK) {
        this.FIND_LOOK = FIND_LOOK;
    }

    public String getFIND_LIKE() {
        return FIND_LIKE;
    }

    public void setFIND_LIKE(String FIND_LIKE) {
        this.FIND_LIKE = FIND_LIKE;
    }

    public String getFIND_COMMENT() {
        return FIND_COMMENT;
    }

    public void setFIND_COMMENT(String FIND_COMMENT) {
        this.FIND_COMMENT = FIND_COMMENT;
    }

    public String getFIND_COLLECTION() {
        return FIND_COLLECTION;
    }

    public void setFIND_COLLECTION(String FIND_COLLECTION) {
        this.FIND_COLLECTION = FIND_COLLECTION;
    }

    /**
     * Returns the stored list reference, or null when it was never set; an empty list and a
     * missing list are different states here, so readers should check for both.
     */
    public List<COMMENTLISTBean> getCOMMENTLIST() {
        return COMMENTLIST;
    }

    /**
     * Keeps the caller's list without copying it, so later changes to that list are visible
     * through getCOMMENTLIST.
     */
    public void setCOMMENTLIST(List<COMMENTLISTBean> COMMENTLIST) {
        this.COMMENTLIST = COMMENTLIST;
    }

    /**
     * Returns the raw String; no default is applied, so callers get null when it was never set.
     */
    public String getISBUY() {
        return ISBUY;
    }

    public void setISBUY(String ISBUY) {
        this.ISBUY = ISBUY;
    }

    private String FIND_ID;
    private String FIND_TITLE;
    private String FIND_TIME;
    private String FIND_TYPE;
    private String FIND_KEYWORD;
    private String FIND_CONTENT;
    private String FIND_SOURCE;
    private String FIND_LOOK;
    private String FIND_LIKE;
    private String FIND_COMMENT;
    private String FIND_COLLECTION;
    private String ISBUY;
    private List<COMMENTLISTBean> COMMENTLIST;

    /**
     * Static nested, so entries can be built without a FaxianDetailBean instance. Each entry holds
     * comment fields and USER_ fields side by side as Strings; nothing checks that USER_ID matches
     * any other record.
     */
    public static class COMMENTLISTBean {
        private String FIND_COMMENT_ID;
        private String USER_ID;
        private String USER_NICKNAME;
        private String USER_HEADPHOTO;
        private String USER_ADDRESS;
        private String USER_GRADE;
        private String USER_TYPE;
        private String FIND_COMMENT_VALUE;
        private String FIND_COMMENT_TIME;
        private String FIND_COMMENT_LIKE;
        /**
         * Belongs to each comment entry and is separate from the outer record's ILIKE; changing
         * one does not touch the other.
         */
        private String ISLIKE;
        /**
         * Only stored and returned; this class never compares it or derives it from USER_ID.
         */
        private String ISME;

        public String getISME() {
            return ISME;
        }

        public void setISME(String ISME) {
            this.ISME = ISME;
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

        public String getUSER_ADDRESS() {
            return USER_ADDRESS;
        }

        public void setUSER_ADDRESS(String USER_ADDRESS) {
            this.USER_ADDRESS = USER_ADDRESS;
        }

        public String getUSER_GRADE() {
            return USER_GRADE;
        }

        public void setUSER_GRADE(String USER_GRADE) {
            this.USER_GRADE = USER_GRADE;
        }

        public String getFIND_COMMENT_ID() {
            return FIND_COMMENT_ID;
        }

        public void setFIND_COMMENT_ID(String FIND_COMMENT_ID) {
            this.FIND_COMMENT_ID = FIND_COMMENT_ID;
        }

        public String getFIND_COMMENT_VALUE() {
            return FIND_COMMENT_VALUE;
        }

        public void setFIND_COMMENT_VALUE(String FIND_COMMENT_VALUE) {
            this.FIND_COMMENT_VALUE = FIND_COMMENT_VALUE;
        }

        public String getFIND_COMMENT_TIME() {
            return FIND_COMMENT_TIME;
        }

        public void setFIND_COMMENT_TIME(String FIND_COMMENT_TIME) {
            this.FIND_COMMENT_TIME = FIND_COMMENT_TIME;
        }

        public String getFIND_COMMENT_LIKE() {
            return FIND_COMMENT_LIKE;
        }

        public void setFIND_COMMENT_LIKE(String FIND_COMMENT_LIKE) {
            this.FIND_COMMENT_LIKE = FIND_COMMENT_LIKE;
        }

        public String getISLIKE() {
            return ISLIKE;
        }

        public void setISLIKE(String ISLIKE) {
            this.ISLIKE = ISLIKE;
        }

        public String getUSER_TYPE() {
            return USER_TYPE;
        }

        public void setUSER_TYPE(String USER_TYPE) {
            this.USER_TYPE = USER_TYPE;
        }
    }
}
