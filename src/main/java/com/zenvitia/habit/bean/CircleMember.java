/*
 * Holds a member listing: an ISMANAGER string plus a list of USERLISTBean entries, each with eight
 * String fields. Neither level has logic beyond getters and setters. Nothing has an initializer,
 * so both top-level fields and every entry field are null until set.
 */
package com.zenvitia.habit.bean;

import java.util.List;

public class CircleMember {
    /**
     * Kept as text; nothing here parses or checks it.
     */
    private String ISMANAGER;
    private List<USERLISTBean> USERLIST;

    public String getISMANAGER() {
        return ISMANAGER;
    }

    public void setISMANAGER(String ISMANAGER) {
        this.ISMANAGER = ISMANAGER;
    }

    public List<USERLISTBean> getUSERLIST() {
        return USERLIST;
    }

    public void setUSERLIST(List<USERLISTBean> USERLIST) {
        this.USERLIST = USERLIST;
    }

    /**
     * Distinct from CirclreIntroduce.USERLISTBean, which shares the simple name but has four
     * fields and implements Serializable, so imports must name the right outer class. Its
     * getUSER_NICKNAME returns the field unchanged, unlike CircleMain.DevelopListBean.
     */
    public static class USERLISTBean {
        private String CIRCLE_ROLE;
        private String CLASS_NAME;
        private String USER_GRADE;
        private String USER_HEADPHOTO;
        private String USER_ID;
        private String USER_NICKNAME;
        private String USER_TITLE;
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

        private String     USER_ADDRESS;

        public String getUSER_ADDRESS() {
            return USER_ADDRESS;
        }

        public void setUSER_ADDRESS(String USER_ADDRESS) {
            this.USER_ADDRESS = USER_ADDRESS;
        }


    }
}
