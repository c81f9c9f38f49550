/*
 * Holds a student's profile strings (USER_ID, SCHOOL_NAME, CLASS_NAME, USER_HEADPHOTO, SIGN) and
 * CARD_LIST, a list of CARDLISTBean entries that each have CARD_NO, BIND_TIME and USER_CARD_ID.
 * Every value is stored and returned unchanged by its getter and setter pair.
 */
package com.zenvitia.habit.bean;

import java.util.List;

public class KaoqinTimeCardBean {
    private String USER_HEADPHOTO;//url
    private String USER_ID;
    private String SCHOOL_NAME;
    private String CLASS_NAME;
    private String SIGN;

    public String getSIGN() {
        return SIGN;
    }

    public void setSIGN(String SIGN) {
        this.SIGN = SIGN;
    }
    /**
     * Null until setCARD_LIST runs, and returned by reference; callers that list cards must handle
     * null as well as an empty list.
     */
    private List<CARDLISTBean> CARD_LIST;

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

    public String getSCHOOL_NAME() {
        return SCHOOL_NAME;
    }

    public void setSCHOOL_NAME(String SCHOOL_NAME) {
        this.SCHOOL_NAME = SCHOOL_NAME;
    }

    public List<CARDLISTBean> getCARD_LIST() {
        return CARD_LIST;
    }

    public void setCARD_LIST(List<CARDLISTBean> CARD_LIST) {
        this.CARD_LIST = CARD_LIST;
    }

    public String getCLASS_NAME() {
        return CLASS_NAME;
    }

    public void setCLASS_NAME(String CLASS_NAME) {
        this.CLASS_NAME = CLASS_NAME;
    }

    public static class CARDLISTBean {

        /**
         * CARD_NO is text, so leading zeros survive; parsing it as a number would drop them,
         * because Integer.parseInt("007") gives 7.
         */
        private String CARD_NO;
        /**
         * Raw text in no enforced format; ordering cards by binding time needs a parse step first.
         */
        private String BIND_TIME;
        private String USER_CARD_ID;

        public String getCARD_NO() {
            return CARD_NO;
        }

        public void setCARD_NO(String CARD_NO) {
            this.CARD_NO = CARD_NO;
        }

        public String getBIND_TIME() {
            return BIND_TIME;
        }

        public void setBIND_TIME(String BIND_TIME) {
            this.BIND_TIME = BIND_TIME;
        }

        public String getUSER_CARD_ID() {
            return USER_CARD_ID;
        }

        public void setUSER_CARD_ID(String USER_CARD_ID) {
            this.USER_CARD_ID = USER_CARD_ID;
        }
    }
}
