/*
 * Holds one evaluation entry with its media, counters, status flags and nested comment threads,
 * all as public fields; the only behaviour is the expand-flag accessors. COMMENT_LIST holds
 * COMMENTLISTBean entries, and each entry can carry DPReturn replies and TEACHERRETURNBean
 * replies. TuiJian and XiGuan are the element types of FIND_LIST and LIST. Most values, including
 * counts such as LIKE_NUM, are strings, so arithmetic on them needs parsing; RETURN_NUM is the
 * only int field of the outer class.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DianPingBean implements Serializable{


        public List<XiGuan> LIST;
        public List<TuiJian> FIND_LIST;
        public String HABIT_EVALUATION_ID;
        public String USER_ID;
        public List<String> STUDENT_LIST;
        /**
         * The brackets follow the name in C style, so this is a String array, not a List like
         * STUDENT_LIST beside it.
         */
        public String STUDENT_NAME[];
        public String USER_HEADPHOTO;
        public String USER_NICKNAME;
        public int     RETURN_NUM;
        public String  EVALUATION_TITLE;
        public String  EVALUATION_CONTENT;
        public List<String> EVALUATION_URL;
        public ArrayList<String> FILESURL;
        public String  SIGN;
        public String  EVALUATION_TIME;
        public String  SHOWTIME;
        public String  LIKE_NUM;
        public String  IS_LIKE;
        public String  IS_RETURN;
        public String  IS_PUNISH;
        public String  TYPE; //1:图片;2:视频'
        public String  TEACHER_NAME;
        public String  HABIT_NAME;
        public String  COMMENT_NAME;
        public String  EVALUATION_VALUE;
        public String  IS_FLOWER;
    public String  IS_COMMENT;    //是否评论
    public String  COMMENT_NUM;
    public String  FLOWER_NUM;
    public String  EVALUATION_COMMENT_NUM;


    public String EVALUATION_COMMENT_STATUS; //是否添加过评论

    public String COMMENT_ICON;//0老师，1小朋友

    public String EVALUATION_URL_TYPE;//1地址，2图片
    public String EVALUATION_URL_VIDEOTYPE;//1不是视频/非1是视频 （如果是1说明是视频，之前存入了视频的第一帧）


        public List<COMMENTLISTBean> COMMENT_LIST;
        /**
         * Static nested, so it can be created without a DianPingBean. Its public isExp starts
         * false, while the flags in DPReturn, DPHF and the outer class start true.
         */
        public  static class COMMENTLISTBean implements Serializable{
            public boolean isExp;

            public void setExp(boolean exp) {
                isExp = exp;
            }

            public String EVALUATION_COMMENT_ID;
            public String USER_NICKNAME;
            public String USER_HEADPHOTO;
            public String USER_GRADE;
            public String EVALUATION_COMMENT_CONTENT;
            public String EVALUATION_COMMENT_TIME;
            public String EVALUATION_SOURCE;
            /**
             * DPReturn is an inner class, so each reply object can only be constructed through an
             * enclosing DianPingBean instance.
             */
            public List<DPReturn> RETURN;
            public List<TEACHERRETURNBean> TEACHER_RETURN;
            public static class TEACHERRETURNBean implements Serializable{
                public boolean isExp;

                public String EVALUATION_COMMENT_ID;
                public String USER_NICKNAME;
                public String EVALUATION_COMMENT_CONTENT;
                public String EVALUATION_COMMENT_TIME;

            }
        }
        /**
         * Non-static inner class: each instance keeps a reference to its enclosing DianPingBean,
         * and Java serialization writes that outer object along with it.
         */
        public class TuiJian implements Serializable{
            public String FIND_ID;
            public String FIND_PIC;
            public String FIND_TITLE;
        }

        public class XiGuan implements Serializable{
            public String HABIT_ID;
            public String HABIT_ICON;
            public String HABIT_NAME;
            public String FAMILY_STATUS;
            public String SCHOOL_STATUS;
        }

    public class DPReturn implements Serializable{
        private boolean isExp=true;

        public boolean isExp() {
            return isExp;
        }

        public void setExp(boolean exp) {
            isExp = exp;
        }

        public String USER_NICKNAME;
        public String EVALUATION_COMMENT_CONTENT;
        public String EVALUATION_COMMENT_TIME;

    }
    /**
     * Unlike the other nested types here, it does not implement Serializable, and nothing in this
     * class references it.
     */
    public class DPHF{
        private boolean isExp=true;

        public boolean isExp() {
            return isExp;
        }

        public void setExp(boolean exp) {
            isExp = exp;
        }
        public String USER_NICKNAME;
        public String EVALUATION_COMMENT_CONTENT;
        public String EVALUATION_COMMENT_TIME;
        public List<DPReturn> RETURN;

    }

    /**
     * Expand flag for the outer entry; it starts true and changes only through setExp.
     */
    private boolean isExp=true;

    public boolean isExp() {
        return isExp;
    }

    public void setExp(boolean exp) {
        isExp = exp;
    }
}
