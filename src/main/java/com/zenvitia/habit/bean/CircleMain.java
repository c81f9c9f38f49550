/*
 * Groups several lists under one object: a count string, three lists of MyCircleBean1 entries, one
 * list of HotCircleBean entries and one list of DevelopListBean entries, each element type being a
 * static nested class below. The types here only store values through getters and setters. The one
 * exception is DevelopListBean.getUSER_NICKNAME, which passes the stored nickname through
 * TextUtil.URLdncode before returning it. No field has an initializer, so every list and string
 * reads as null until its setter runs, and callers must check for null before iterating.
 */
package com.zenvitia.habit.bean;

import com.zenvitia.habit.util.TextUtil;

import java.util.List;

public class CircleMain {
    /**
     * Kept as a String, not a number, so nothing here parses or range-checks it; a caller that
     * needs a count must parse it and handle null or non-numeric text itself.
     */
    private String CIRCLR_COUNT;


    /**
     * myCircle, habitCircle and activityCircle all hold MyCircleBean1, so one loop or adapter
     * written for that class serves all three lists, and a change to that nested class affects all
     * three at once.
     */
    private List<MyCircleBean1> myCircle;
    /**
     * HotCircleBean has the same fields as MyCircleBean1 except that it carries CIRCLE_ISHOT where
     * MyCircleBean1 carries CIRCLE_ISRECOMMEND. The two classes share no supertype, so code that
     * handles both lists cannot read either flag through a common type.
     */
    private List<HotCircleBean> hotCircle;
    /**
     * The only list whose elements carry USER_ and HABIT_DEVELOP_ fields rather than CIRCLE_
     * fields.
     */
    private List<DevelopListBean> developList;
    private List<MyCircleBean1> habitCircle;
    private List<MyCircleBean1> activityCircle;

    public String getCIRCLR_COUNT() {
        return CIRCLR_COUNT;
    }

    public void setCIRCLR_COUNT(String CIRCLR_COUNT) {
        this.CIRCLR_COUNT = CIRCLR_COUNT;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this object. Each setter keeps the caller's list, so the caller's later edits show up here
     * too; the same holds for every list accessor in this file.
     */
    public List<MyCircleBean1> getMyCircle() {
        return myCircle;
    }

    public void setMyCircle(List<MyCircleBean1> myCircle) {
        this.myCircle = myCircle;
    }

    public List<HotCircleBean> getHotCircle() {
        return hotCircle;
    }

    public void setHotCircle(List<HotCircleBean> hotCircle) {
        this.hotCircle = hotCircle;
    }

    public List<DevelopListBean> getDevelopList() {
        return developList;
    }

    public void setDevelopList(List<DevelopListBean> developList) {
        this.developList = developList;
    }


    public List<MyCircleBean1> getHabitCircle() {
        return habitCircle;
    }

    public void setHabitCircle(List<MyCircleBean1> habitCircle) {
        this.habitCircle = habitCircle;
    }

    public List<MyCircleBean1> getActivityCircle() {
        return activityCircle;
    }

    public void setActivityCircle(List<MyCircleBean1> activityCircle) {
        this.activityCircle = activityCircle;
    }

    /**
     * Holds the same seven String fields as MyCircleBean1, but the two are unrelated classes. The
     * lists in CircleMain are typed with MyCircleBean1, so an instance of this class cannot be
     * added to them without copying its fields across.
     */
    public static class MyCircleBean {
        private String CIRCLE_ID;
        private String CIRCLE_ISRECOMMEND;
        private String CIRCLE_NAME;
        private String CIRCLE_PIC;
        private String CIRCLE_TYPE;
        private String CIRCLE_INDEX;
        private String NUM;

        public String getNUM() {
            return NUM;
        }

        public void setNUM(String NUM) {
            this.NUM = NUM;
        }

        public String getCIRCLE_ID() {
            return CIRCLE_ID;
        }

        public void setCIRCLE_ID(String CIRCLE_ID) {
            this.CIRCLE_ID = CIRCLE_ID;
        }

        public String getCIRCLE_ISRECOMMEND() {
            return CIRCLE_ISRECOMMEND;
        }

        public void setCIRCLE_ISRECOMMEND(String CIRCLE_ISRECOMMEND) {
            this.CIRCLE_ISRECOMMEND = CIRCLE_ISRECOMMEND;
        }

        public String getCIRCLE_NAME() {
            return CIRCLE_NAME;
        }

        public void setCIRCLE_NAME(String CIRCLE_NAME) {
            this.CIRCLE_NAME = CIRCLE_NAME;
        }

        public String getCIRCLE_PIC() {
            return CIRCLE_PIC;
        }

        public void setCIRCLE_PIC(String CIRCLE_PIC) {
            this.CIRCLE_PIC = CIRCLE_PIC;
        }

        public String getCIRCLE_TYPE() {
            return CIRCLE_TYPE;
        }

        public void setCIRCLE_TYPE(String CIRCLE_TYPE) {
            this.CIRCLE_TYPE = CIRCLE_TYPE;
        }

        public String getCIRCLE_INDEX() {
            return CIRCLE_INDEX;
        }

        public void setCIRCLE_INDEX(String CIRCLE_INDEX) {
            this.CIRCLE_INDEX = CIRCLE_INDEX;
        }
    }

    /**
     * Element type of myCircle, habitCircle and activityCircle. Every field is a String, including
     * NUM and CIRCLE_INDEX, so ordering by them as stored is textual: "10" sorts before "9", and a
     * numeric order needs the caller to parse first.
     */
    public static class MyCircleBean1 {
        private String CIRCLE_ID;
        private String CIRCLE_NAME;
        private String CIRCLE_PIC;
        private String CIRCLE_TYPE;
        private String CIRCLE_INDEX;
        private String CIRCLE_ISRECOMMEND;


        public String getCIRCLE_ISRECOMMEND() {
            return CIRCLE_ISRECOMMEND;
        }

        public void setCIRCLE_ISRECOMMEND(String CIRCLE_ISRECOMMEND) {
            this.CIRCLE_ISRECOMMEND = CIRCLE_ISRECOMMEND;
        }

        /**
         * Declared after the methods above; Java fields are visible to every method of the class
         * whatever their position, so moving this line changes nothing.
         */
        private String NUM;

        public String getNUM() {
            return NUM;
        }

        public void setNUM(String NUM) {
            this.NUM = NUM;
        }

        public String getCIRCLE_ID() {
            return CIRCLE_ID;
        }

        public void setCIRCLE_ID(String CIRCLE_ID) {
            this.CIRCLE_ID = CIRCLE_ID;
        }

        public String getCIRCLE_NAME() {
            return CIRCLE_NAME;
        }

        public void setCIRCLE_NAME(String CIRCLE_NAME) {
            this.CIRCLE_NAME = CIRCLE_NAME;
        }

        public String getCIRCLE_PIC() {
            return CIRCLE_PIC;
        }

        public void setCIRCLE_PIC(String CIRCLE_PIC) {
            this.CIRCLE_PIC = CIRCLE_PIC;
        }

        public String getCIRCLE_TYPE() {
            return CIRCLE_TYPE;
        }

        public void setCIRCLE_TYPE(String CIRCLE_TYPE) {
            this.CIRCLE_TYPE = CIRCLE_TYPE;
        }

        public String getCIRCLE_INDEX() {
            return CIRCLE_INDEX;
        }

        public void setCIRCLE_INDEX(String CIRCLE_INDEX) {
            this.CIRCLE_INDEX = CIRCLE_INDEX;
        }
    }

    public static class HotCircleBean {
        private String CIRCLE_ID;
        private String CIRCLE_INDEX;
        /**
         * The one field that sets this class apart from the shared circle fields; like the rest it
         * is text, so a check on it is a string comparison.
         */
        private String CIRCLE_ISHOT;
        private String CIRCLE_NAME;
        private String CIRCLE_PIC;
        private String CIRCLE_TYPE;

        private String NUM;

        public String getNUM() {
            return NUM;
        }

        public void setNUM(String NUM) {
            this.NUM = NUM;
        }

        public String getCIRCLE_ID() {
            return CIRCLE_ID;
        }

        public void setCIRCLE_ID(String CIRCLE_ID) {
            this.CIRCLE_ID = CIRCLE_ID;
        }

        public String getCIRCLE_ISHOT() {
            return CIRCLE_ISHOT;
        }

        public void setCIRCLE_ISHOT(String CIRCLE_ISHOT) {
            this.CIRCLE_ISHOT = CIRCLE_ISHOT;
        }

        public String getCIRCLE_NAME() {
            return CIRCLE_NAME;
        }

        public void setCIRCLE_NAME(String CIRCLE_NAME) {
            this.CIRCLE_NAME = CIRCLE_NAME;
        }

        public String getCIRCLE_PIC() {
            return CIRCLE_PIC;
        }

        public void setCIRCLE_PIC(String CIRCLE_PIC) {
            this.CIRCLE_PIC = CIRCLE_PIC;
        }

        public String getCIRCLE_TYPE() {
            return CIRCLE_TYPE;
        }

        public void setCIRCLE_TYPE(String CIRCLE_TYPE) {
            this.CIRCLE_TYPE = CIRCLE_TYPE;
        }

        public String getCIRCLE_INDEX() {
            return CIRCLE_INDEX;
        }

        public void setCIRCLE_INDEX(String CIRCLE_INDEX) {
            this.CIRCLE_INDEX = CIRCLE_INDEX;
        }
    }

    /**
     * Every field is a String except HABIT_DEVELOP_URL. Values such as HABIT_DEVELOP_LIKE,
     * HABIT_DEVELOP_COMMENT, ISLIKE and ISFOLLOW are kept as text with no conversion, so any
     * arithmetic or toggle is done by the caller on a parsed value and written back through the
     * setter.
     */
    public static class DevelopListBean {
        private String CLASS_NAME;
        private String HABIT_DEVELOP_COMMENT;
        private String HABIT_DEVELOP_FILETYPE;
        private String HABIT_DEVELOP_ID;
        private String HABIT_DEVELOP_ISOFFICIAL;
        private String HABIT_DEVELOP_LIKE;
        private String HABIT_DEVELOP_MOOD;
        private String HABIT_DEVELOP_SHARE;
        private String HABIT_DEVELOP_TIME;
        private String HABIT_DEVELOP_TITLE;
        /**
         * A list rather than a single string, and null until set, so check it before iterating or
         * taking the first element.
         */
        private List<String> HABIT_DEVELOP_URL;
        private String USER_ADDRESS;
        private String USER_GRADE;
        private String USER_HEADPHOTO;
        private String USER_ID;
        private String USER_NICKNAME;
        private String USER_PHONE;
        private String HABIT_DEVELOP_VIDEOTYPE;
        private String ISLIKE;
        private String ISFOLLOW;
        private String ISCOMMENT;
        private String HABIT_DEVELOP_SIGN;

        public String getHABIT_DEVELOP_ID() {
            return HABIT_DEVELOP_ID;
        }

        public void setHABIT_DEVELOP_ID(String HABIT_DEVELOP_ID) {
            this.HABIT_DEVELOP_ID = HABIT_DEVELOP_ID;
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

        public String getHABIT_DEVELOP_ISOFFICIAL() {
            return HABIT_DEVELOP_ISOFFICIAL;
        }

        public void setHABIT_DEVELOP_ISOFFICIAL(String HABIT_DEVELOP_ISOFFICIAL) {
            this.HABIT_DEVELOP_ISOFFICIAL = HABIT_DEVELOP_ISOFFICIAL;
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

        /**
         * Unlike the other getters here, this one does not return the field as stored: it returns
         * TextUtil.URLdncode applied to USER_NICKNAME, while the setter stores its argument
         * unchanged. A set followed by a get can therefore yield different text. Copying the value
         * to another bean through get and then set passes the converted text onward.
         */
        public String getUSER_NICKNAME() {
            return TextUtil.URLdncode(USER_NICKNAME);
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

        public String getUSER_ADDRESS() {
            return USER_ADDRESS;
        }

        public void setUSER_ADDRESS(String USER_ADDRESS) {
            this.USER_ADDRESS = USER_ADDRESS;
        }

        public String getUSER_PHONE() {
            return USER_PHONE;
        }

        public void setUSER_PHONE(String USER_PHONE) {
            this.USER_PHONE = USER_PHONE;
        }

        public String getHABIT_DEVELOP_MOOD() {
            return HABIT_DEVELOP_MOOD;
        }

        public void setHABIT_DEVELOP_MOOD(String HABIT_DEVELOP_MOOD) {
            this.HABIT_DEVELOP_MOOD = HABIT_DEVELOP_MOOD;
        }

        public String getISLIKE() {
            return ISLIKE;
        }

        public void setISLIKE(String ISLIKE) {
            this.ISLIKE = ISLIKE;
        }

        public String getISFOLLOW() {
            return ISFOLLOW;
        }

        public void setISFOLLOW(String ISFOLLOW) {
            this.ISFOLLOW = ISFOLLOW;
        }

        public List<String> getHABIT_DEVELOP_URL() {
            return HABIT_DEVELOP_URL;
        }

        public void setHABIT_DEVELOP_URL(List<String> HABIT_DEVELOP_URL) {
            this.HABIT_DEVELOP_URL = HABIT_DEVELOP_URL;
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

        public String getISCOMMENT() {
            return ISCOMMENT;
        }

        public void setISCOMMENT(String ISCOMMENT) {
            this.ISCOMMENT = ISCOMMENT;
        }

        public String getHABIT_DEVELOP_SIGN() {
            return HABIT_DEVELOP_SIGN;
        }

        public void setHABIT_DEVELOP_SIGN(String HABIT_DEVELOP_SIGN) {
            this.HABIT_DEVELOP_SIGN = HABIT_DEVELOP_SIGN;
        }
    }
}
