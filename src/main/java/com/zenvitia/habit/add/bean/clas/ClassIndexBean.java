/*
 * Holds one block of data as nested holders: top-level string fields, a single notice object, and
 * two lists whose element types are declared here. Each getter returns its field as stored and
 * each setter overwrites it, with no parsing, checks or defaults, so unset fields read as null.
 * DEVELOPLISTBean uses ClassDongtaiDetailBean.LIKENAMEBean and COMMENTLISTBean for its like and
 * comment lists, which ties this file to that one. DEVELOPLISTBean and its nested BandanBean
 * implement Serializable, while the outer class, NOTICEINFOBean and HABITSLISTBean do not.
 */
package com.zenvitia.habit.add.bean.clas;

import java.io.Serializable;
import java.util.List;

/**
 * Not Serializable itself, so where a java.io.Serializable is required, only a DEVELOPLISTBean
 * element, not the whole object, can be passed.
 */
public class ClassIndexBean {

    private String CIRCLE_ID;
    private String CLASS_ID;
    private String CIRCLE_TYPE;
    private String CIRCLE_NAME;
    private String CIRCLE_BACKGROUND;
    private String IS_WORK;
    /**
     * A single nested object rather than a list. It is null until set, so calling
     * getNOTICEINFO().getNOTICE_CONTENT() on a bean whose notice was never set throws
     * NullPointerException.
     */
    private NOTICEINFOBean NOTICEINFO;
    /**
     * Held as text. Integer.parseInt("35") yields 35, but a null or empty value throws
     * NumberFormatException, so callers must handle the unset case before doing arithmetic.
     */
    private String EVALUATION_READNUM;
    private String CIRCLE_NO;
    /**
     * Same string-number rule as EVALUATION_READNUM. Adding members requires parsing, updating,
     * and storing the result back as text through setCIRCLE_MEMBER_NUM.
     */
    private String CIRCLE_MEMBER_NUM;
    private String CIRCLE_ROLE;
    private String MAIL_READ;
    /**
     * Stored by reference with no copy, so a caller that keeps the list it passed in, or the one
     * returned by the getter, can change this bean's contents directly.
     */
    private List<HABITSLISTBean> HABITSLIST;
    /**
     * Null until set. Each element is a DEVELOPLISTBean, which is Serializable even though this
     * outer class is not.
     */
    private List<DEVELOPLISTBean> DEVELOPLIST;

    public String getMAIL_READ() {
        return MAIL_READ;
    }

    public void setMAIL_READ(String MAIL_READ) {
        this.MAIL_READ = MAIL_READ;
    }

    public String getCIRCLE_ROLE() {
        return CIRCLE_ROLE;
    }

    public void setCIRCLE_ROLE(String CIRCLE_ROLE) {
        this.CIRCLE_ROLE = CIRCLE_ROLE;
    }

    public String getEVALUATION_READNUM() {
        return EVALUATION_READNUM;
    }

    public void setEVALUATION_READNUM(String EVALUATION_READNUM) {
        this.EVALUATION_READNUM = EVALUATION_READNUM;
    }

    public String getCIRCLE_NO() {
        return CIRCLE_NO;
    }

    public void setCIRCLE_NO(String CIRCLE_NO) {
        this.CIRCLE_NO = CIRCLE_NO;
    }

    public String getCIRCLE_MEMBER_NUM() {
        return CIRCLE_MEMBER_NUM;
    }

    public void setCIRCLE_MEMBER_NUM(String CIRCLE_MEMBER_NUM) {
        this.CIRCLE_MEMBER_NUM = CIRCLE_MEMBER_NUM;
    }

    public String getCIRCLE_ID() {
        return CIRCLE_ID;
    }

    public void setCIRCLE_ID(String CIRCLE_ID) {
        this.CIRCLE_ID = CIRCLE_ID;
    }

    public String getCLASS_ID() {
        return CLASS_ID;
    }

    public void setCLASS_ID(String CLASS_ID) {
        this.CLASS_ID = CLASS_ID;
    }

    public String getCIRCLE_TYPE() {
        return CIRCLE_TYPE;
    }

    public void setCIRCLE_TYPE(String CIRCLE_TYPE) {
        this.CIRCLE_TYPE = CIRCLE_TYPE;
    }

    public String getCIRCLE_NAME() {
        return CIRCLE_NAME;
    }

    public void setCIRCLE_NAME(String CIRCLE_NAME) {
        this.CIRCLE_NAME = CIRCLE_NAME;
    }

    public String getCIRCLE_BACKGROUND() {
        return CIRCLE_BACKGROUND;
    }

    public void setCIRCLE_BACKGROUND(String CIRCLE_BACKGROUND) {
        this.CIRCLE_BACKGROUND = CIRCLE_BACKGROUND;
    }

    public String getIS_WORK() {
        return IS_WORK;
    }

    public void setIS_WORK(String IS_WORK) {
        this.IS_WORK = IS_WORK;
    }

    public NOTICEINFOBean getNOTICEINFO() {
        return NOTICEINFO;
    }

    public void setNOTICEINFO(NOTICEINFOBean NOTICEINFO) {
        this.NOTICEINFO = NOTICEINFO;
    }

    public List<HABITSLISTBean> getHABITSLIST() {
        return HABITSLIST;
    }

    /**
     * Replaces the list reference. Setting null makes getHABITSLIST return null, not an empty
     * list.
     */
    public void setHABITSLIST(List<HABITSLISTBean> HABITSLIST) {
        this.HABITSLIST = HABITSLIST;
    }

    public List<DEVELOPLISTBean> getDEVELOPLIST() {
        return DEVELOPLIST;
    }

    public void setDEVELOPLIST(List<DEVELOPLISTBean> DEVELOPLIST) {
        this.DEVELOPLIST = DEVELOPLIST;
    }

    /**
     * Declares no constructor, so Java's default no-argument constructor applies and all four
     * fields start as null.
     */
    public static class NOTICEINFOBean {

        /**
         * Held as a String rather than a boolean. "x".equals(getIS_READ()) is false rather than
         * throwing when the field is unset.
         */
        private String IS_READ;
        private String NOTICE_ID;
        private String NOTICE_CREATETIME;
        private String NOTICE_CONTENT;

        public String getIS_READ() {
            return IS_READ;
        }

        public void setIS_READ(String IS_READ) {
            this.IS_READ = IS_READ;
        }

        public String getNOTICE_ID() {
            return NOTICE_ID;
        }

        public void setNOTICE_ID(String NOTICE_ID) {
            this.NOTICE_ID = NOTICE_ID;
        }

        public String getNOTICE_CREATETIME() {
            return NOTICE_CREATETIME;
        }

        public void setNOTICE_CREATETIME(String NOTICE_CREATETIME) {
            this.NOTICE_CREATETIME = NOTICE_CREATETIME;
        }

        public String getNOTICE_CONTENT() {
            return NOTICE_CONTENT;
        }

        public void setNOTICE_CONTENT(String NOTICE_CONTENT) {
            this.NOTICE_CONTENT = NOTICE_CONTENT;
        }
    }

    /**
     * Plain holder with Java's default constructor. It does not implement Serializable, so it
     * cannot go where a Serializable object is required.
     */
    public static class HABITSLISTBean {

        /**
         * HABITID and HABIT_ID are two separate fields with separate accessors. Setting one leaves
         * the other untouched, so code must read whichever one was actually filled.
         */
        private String HABITID;
        private String HABIT_ID;
        private String HABIT_NAME;
        private String HABIT_ISOWN;
        private String HABIT_CLASS_ID;
        private String HABIT_ICON;
        /**
         * Text, not a number. Incrementing it means parsing, for example Integer.parseInt("4") + 1
         * gives 5, then writing the result back as a string.
         */
        private String HABIT_JOIN_COUNT;
        private String HABIT_STATUS;
        private String HABIT_TIME;
        private String HABIT_KEYWORD;
        private String HABIT_DESC;
        /**
         * Stored and returned without copying, and null when never set. Iterating code must check
         * for null before looping.
         */
        private List<String> HABIT_TIPS;

        public String getHABITID() {
            return HABITID;
        }

        public void setHABITID(String HABITID) {
            this.HABITID = HABITID;
        }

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

        public String getHABIT_ISOWN() {
            return HABIT_ISOWN;
        }

        public void setHABIT_ISOWN(String HABIT_ISOWN) {
            this.HABIT_ISOWN = HABIT_ISOWN;
        }

        public String getHABIT_CLASS_ID() {
            return HABIT_CLASS_ID;
        }

        public void setHABIT_CLASS_ID(String HABIT_CLASS_ID) {
            this.HABIT_CLASS_ID = HABIT_CLASS_ID;
        }

        public String getHABIT_ICON() {
            return HABIT_ICON;
        }

        public void setHABIT_ICON(String HABIT_ICON) {
            this.HABIT_ICON = HABIT_ICON;
        }

        public String getHABIT_JOIN_COUNT() {
            return HABIT_JOIN_COUNT;
        }

        public void setHABIT_JOIN_COUNT(String HABIT_JOIN_COUNT) {
            this.HABIT_JOIN_COUNT = HABIT_JOIN_COUNT;
        }

        public String getHABIT_STATUS() {
            return HABIT_STATUS;
        }

        public void setHABIT_STATUS(String HABIT_STATUS) {
            this.HABIT_STATUS = HABIT_STATUS;
        }

        public String getHABIT_TIME() {
            return HABIT_TIME;
        }

        public void setHABIT_TIME(String HABIT_TIME) {
            this.HABIT_TIME = HABIT_TIME;
        }

        public String getHABIT_KEYWORD() {
            return HABIT_KEYWORD;
        }

        public void setHABIT_KEYWORD(String HABIT_KEYWORD) {
            this.HABIT_KEYWORD = HABIT_KEYWORD;
        }

        public String getHABIT_DESC() {
            return HABIT_DESC;
        }

        public void setHABIT_DESC(String HABIT_DESC) {
            this.HABIT_DESC = HABIT_DESC;
        }

        public List<String> getHABIT_TIPS() {
            return HABIT_TIPS;
        }

        public void setHABIT_TIPS(List<String> HABIT_TIPS) {
            this.HABIT_TIPS = HABIT_TIPS;
        }
    }

    /**
     * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
     * class's shape. Adding, removing or renaming a field changes that value, and data serialized
     * before the change no longer deserializes. It shares most field names with
     * ClassDongtaiDetailBean, but it has HABIT_RECORD_TIME, SHARE_URL, DEVELOP_ACTIVITY_TITLE and
     * LIST instead of HABIT_DEVELOP_TIME, HABIT_SHARE_ID and USER_PHONE. No code here converts
     * between the two types.
     */
    public static class DEVELOPLISTBean implements Serializable{

        private String HTYPE;
        private String HABIT_DEVELOP_MOOD;
        private String HABIT_DEVELOP_FILETYPE;
        private String HABIT_DEVELOP_VIDEOTYPE;
        private String HID;
        private String CLASS_ID;
        private String HABIT_DEVELOP_SHARE;
        private String HABIT_DEVELOP_LIKE;
        private String PARENT_ID;
        private String USER_ADDRESS;
        private String USER_GRADE;
        private String USER_HEADPHOTO;
        private String SHARE_URL;
        private String HABIT_DEVELOP_COMMENT;
        private String HABIT_DEVELOP_TITLE;
        /**
         * Named differently from ClassDongtaiDetailBean's HABIT_DEVELOP_TIME, and nothing here
         * maps one name to the other, so any copying between the two types must name each side
         * explicitly.
         */
        private String HABIT_RECORD_TIME;
        private String USER_TYPE;
        private String USER_ID;
        private String DEVELOP_ACTIVITY_TITLE;
        private String USER_NICKNAME;
        private String HABIT_RECORD_SOURCE;
        private String ISMINE;
        private List<String> HABIT_DEVELOP_URL;
        /**
         * Its element type BandanBean is Serializable, so these elements travel with a serialized
         * DEVELOPLISTBean whenever the list implementation itself is serializable.
         */
        private List<BandanBean> LIST;
        /**
         * The element types come from ClassDongtaiDetailBean, so the same LIKENAMEBean or
         * COMMENTLISTBean objects can sit in both beans. Editing one through either bean then
         * changes it for both.
         */
        private List<ClassDongtaiDetailBean.LIKENAMEBean> LIKE_NAME;
        private List<ClassDongtaiDetailBean.COMMENTLISTBean> COMMENT_LIST;

        public String getSHARE_URL() {
            return SHARE_URL;
        }

        public String getDEVELOP_ACTIVITY_TITLE() {
            return DEVELOP_ACTIVITY_TITLE;
        }

        public void setDEVELOP_ACTIVITY_TITLE(String DEVELOP_ACTIVITY_TITLE) {
            this.DEVELOP_ACTIVITY_TITLE = DEVELOP_ACTIVITY_TITLE;
        }

        public String getISMINE() {
            return ISMINE;
        }

        public void setISMINE(String ISMINE) {
            this.ISMINE = ISMINE;
        }

        public List<ClassDongtaiDetailBean.LIKENAMEBean> getLIKE_NAME() {
            return LIKE_NAME;
        }

        public void setLIKE_NAME(List<ClassDongtaiDetailBean.LIKENAMEBean> LIKE_NAME) {
            this.LIKE_NAME = LIKE_NAME;
        }

        public List<ClassDongtaiDetailBean.COMMENTLISTBean> getCOMMENT_LIST() {
            return COMMENT_LIST;
        }

        public void setCOMMENT_LIST(List<ClassDongtaiDetailBean.COMMENTLISTBean> COMMENT_LIST) {
            this.COMMENT_LIST = COMMENT_LIST;
        }

        public String getHABIT_DEVELOP_COMMENT() {
            return HABIT_DEVELOP_COMMENT;
        }

        public void setHABIT_DEVELOP_COMMENT(String HABIT_DEVELOP_COMMENT) {
            this.HABIT_DEVELOP_COMMENT = HABIT_DEVELOP_COMMENT;
        }

        public String getHABIT_DEVELOP_FILETYPE() {
            return HABIT_DEVELOP_FILETYPE;
        }

        public void setHABIT_DEVELOP_FILETYPE(String HABIT_DEVELOP_FILETYPE) {
            this.HABIT_DEVELOP_FILETYPE = HABIT_DEVELOP_FILETYPE;
        }

        public String getHABIT_DEVELOP_LIKE() {
            return HABIT_DEVELOP_LIKE;
        }

        public void setHABIT_DEVELOP_LIKE(String HABIT_DEVELOP_LIKE) {
            this.HABIT_DEVELOP_LIKE = HABIT_DEVELOP_LIKE;
        }

        public String getHABIT_DEVELOP_MOOD() {
            return HABIT_DEVELOP_MOOD;
        }

        public void setHABIT_DEVELOP_MOOD(String HABIT_DEVELOP_MOOD) {
            this.HABIT_DEVELOP_MOOD = HABIT_DEVELOP_MOOD;
        }

        public String getHABIT_DEVELOP_SHARE() {
            return HABIT_DEVELOP_SHARE;
        }

        public void setHABIT_DEVELOP_SHARE(String HABIT_DEVELOP_SHARE) {
            this.HABIT_DEVELOP_SHARE = HABIT_DEVELOP_SHARE;
        }

        public String getHABIT_DEVELOP_TITLE() {
            return HABIT_DEVELOP_TITLE;
        }

        public void setHABIT_DEVELOP_TITLE(String HABIT_DEVELOP_TITLE) {
            this.HABIT_DEVELOP_TITLE = HABIT_DEVELOP_TITLE;
        }

        public String getHABIT_DEVELOP_VIDEOTYPE() {
            return HABIT_DEVELOP_VIDEOTYPE;
        }

        public void setHABIT_DEVELOP_VIDEOTYPE(String HABIT_DEVELOP_VIDEOTYPE) {
            this.HABIT_DEVELOP_VIDEOTYPE = HABIT_DEVELOP_VIDEOTYPE;
        }

        public String getHABIT_RECORD_SOURCE() {
            return HABIT_RECORD_SOURCE;
        }

        public void setHABIT_RECORD_SOURCE(String HABIT_RECORD_SOURCE) {
            this.HABIT_RECORD_SOURCE = HABIT_RECORD_SOURCE;
        }

        public String getHABIT_RECORD_TIME() {
            return HABIT_RECORD_TIME;
        }

        public void setHABIT_RECORD_TIME(String HABIT_RECORD_TIME) {
            this.HABIT_RECORD_TIME = HABIT_RECORD_TIME;
        }

        public String getHID() {
            return HID;
        }

        public void setHID(String HID) {
            this.HID = HID;
        }

        public String getHTYPE() {
            return HTYPE;
        }

        public void setHTYPE(String HTYPE) {
            this.HTYPE = HTYPE;
        }

        public String getPARENT_ID() {
            return PARENT_ID;
        }

        public void setPARENT_ID(String PARENT_ID) {
            this.PARENT_ID = PARENT_ID;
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

        public String getUSER_NICKNAME() {
            return USER_NICKNAME;
        }

        public void setUSER_NICKNAME(String USER_NICKNAME) {
            this.USER_NICKNAME = USER_NICKNAME;
        }

        public String getUSER_TYPE() {
            return USER_TYPE;
        }

        public void setUSER_TYPE(String USER_TYPE) {
            this.USER_TYPE = USER_TYPE;
        }

        public List<String> getHABIT_DEVELOP_URL() {
            return HABIT_DEVELOP_URL;
        }

        public void setHABIT_DEVELOP_URL(List<String> HABIT_DEVELOP_URL) {
            this.HABIT_DEVELOP_URL = HABIT_DEVELOP_URL;
        }

        public List<BandanBean> getLIST() {
            return LIST;
        }

        /**
         * Keeps the given list as is. A null argument makes getLIST return null, and the caller's
         * later edits to the list show through getLIST.
         */
        public void setLIST(List<BandanBean> LIST) {
            this.LIST = LIST;
        }



        /**
         * Static nested type, so outside code names it ClassIndexBean.DEVELOPLISTBean.BandanBean
         * and creates it with no enclosing instance. Its explicit empty constructor leaves all six
         * fields null until the setters fill them.
         */
        public static class BandanBean implements Serializable{
            public BandanBean() {
            }

            private String USER_ID;
            /**
             * Stored as text, so sorting on it directly compares characters: "10" comes before
             * "9". Numeric order needs Integer.parseInt on each value, which throws on null or "".
             */
            private String RANKING_NUM;
            private String DEVELOP_NUM;
            /**
             * Same text-number rule as RANKING_NUM. Totals across entries must be parsed and
             * summed by the caller, since this class does no arithmetic.
             */
            private String INTEGRAL_NUM;
            private String USER_NICKNAME;
            private String USER_HEADPHOTO;

            public String getRANKING_NUM() {
                return RANKING_NUM;
            }

            public void setRANKING_NUM(String RANKING_NUM) {
                this.RANKING_NUM = RANKING_NUM;
            }

            public String getDEVELOP_NUM() {
                return DEVELOP_NUM;
            }

            public void setDEVELOP_NUM(String DEVELOP_NUM) {
                this.DEVELOP_NUM = DEVELOP_NUM;
            }

            public String getINTEGRAL_NUM() {
                return INTEGRAL_NUM;
            }

            public void setINTEGRAL_NUM(String INTEGRAL_NUM) {
                this.INTEGRAL_NUM = INTEGRAL_NUM;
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

            /**
             * Independent of the enclosing DEVELOPLISTBean's USER_ID; the two are never compared
             * or synchronized here.
             */
            public void setUSER_ID(String USER_ID) {
                this.USER_ID = USER_ID;
            }

            public String getUSER_NICKNAME() {
                return USER_NICKNAME;
            }

            public void setUSER_NICKNAME(String USER_NICKNAME) {
                this.USER_NICKNAME = USER_NICKNAME;
            }
        }

    }
}
