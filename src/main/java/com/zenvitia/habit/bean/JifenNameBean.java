/*
 * Holds one nested result as plain data: a single INFOBean plus two lists, one of LISTBean rows
 * and one of INTEGRALBean rows, each made of String fields with matching getters and setters.
 * Nothing in the class computes or checks values. Each getter returns exactly the object or
 * reference last passed to its setter, or null if that setter was never called. Callers that read
 * numbers or times from the String fields must parse them themselves and handle null.
 */
package com.zenvitia.habit.bean;

import java.util.List;

public class JifenNameBean {

    /**
     * A single object, not a list; it stays null until setINFO is called, so readers must check it
     * before calling INFOBean getters.
     */
    private INFOBean INFO;
    /**
     * Stored and returned by reference with no copy, so a caller that changes the list returned by
     * getLIST changes it for every later reader; the same holds for INTEGRAL.
     */
    private List<LISTBean> LIST;
    private List<INTEGRALBean> INTEGRAL;

    public INFOBean getINFO() {
        return INFO;
    }

    public void setINFO(INFOBean INFO) {
        this.INFO = INFO;
    }

    public List<LISTBean> getLIST() {
        return LIST;
    }

    public void setLIST(List<LISTBean> LIST) {
        this.LIST = LIST;
    }

    public List<INTEGRALBean> getINTEGRAL() {
        return INTEGRAL;
    }

    public void setINTEGRAL(List<INTEGRALBean> INTEGRAL) {
        this.INTEGRAL = INTEGRAL;
    }

    public static class INFOBean {

        private String USER_GRADE;
        /**
         * INFOBean.USER_INTEGRAL_NUM and INTEGRALBean.USER_INTEGRAL_NUM share a name but live in
         * different objects; nothing here derives one from the other, for example by summing the
         * INTEGRAL rows.
         */
        private String USER_INTEGRAL_NUM;
        private String USER_TOTAL_INTEGRAL;
        /**
         * INFOBean and LISTBean both declare an INTEGRAL_GRADE_NUM field; they are separate fields
         * in separate objects, and nothing here keeps them in step.
         */
        private String INTEGRAL_GRADE_NUM;
        private String USER_TITLE;

        public String getUSER_GRADE() {
            return USER_GRADE;
        }

        public void setUSER_GRADE(String USER_GRADE) {
            this.USER_GRADE = USER_GRADE;
        }

        public String getUSER_INTEGRAL_NUM() {
            return USER_INTEGRAL_NUM;
        }

        public void setUSER_INTEGRAL_NUM(String USER_INTEGRAL_NUM) {
            this.USER_INTEGRAL_NUM = USER_INTEGRAL_NUM;
        }

        public String getUSER_TOTAL_INTEGRAL() {
            return USER_TOTAL_INTEGRAL;
        }

        public void setUSER_TOTAL_INTEGRAL(String USER_TOTAL_INTEGRAL) {
            this.USER_TOTAL_INTEGRAL = USER_TOTAL_INTEGRAL;
        }

        public String getINTEGRAL_GRADE_NUM() {
            return INTEGRAL_GRADE_NUM;
        }

        public void setINTEGRAL_GRADE_NUM(String INTEGRAL_GRADE_NUM) {
            this.INTEGRAL_GRADE_NUM = INTEGRAL_GRADE_NUM;
        }

        public String getUSER_TITLE() {
            return USER_TITLE;
        }

        public void setUSER_TITLE(String USER_TITLE) {
            this.USER_TITLE = USER_TITLE;
        }
    }

    public static class LISTBean {

        private String INTEGRAL_GRADE_ID;
        /**
         * Stored as text only; nothing in this class fetches, opens or validates it.
         */
        private String INTEGRAL_GRADE_URL;
        private String INTEGRAL_GRADE_TITLE;
        /**
         * MIN and MAX are Strings, so comparing them as text puts "100" before "20" because '1'
         * sorts before '2'; parse both to numbers before any range check.
         */
        private String INTEGRAL_GRADE_MIN;
        private String INTEGRAL_GRADE_MAX;
        private String INTEGRAL_GRADE_NUM;
        private String INTEGRAL_GRADE_TIME;

        public String getINTEGRAL_GRADE_ID() {
            return INTEGRAL_GRADE_ID;
        }

        public void setINTEGRAL_GRADE_ID(String INTEGRAL_GRADE_ID) {
            this.INTEGRAL_GRADE_ID = INTEGRAL_GRADE_ID;
        }

        public String getINTEGRAL_GRADE_URL() {
            return INTEGRAL_GRADE_URL;
        }

        public void setINTEGRAL_GRADE_URL(String INTEGRAL_GRADE_URL) {
            this.INTEGRAL_GRADE_URL = INTEGRAL_GRADE_URL;
        }

        public String getINTEGRAL_GRADE_TITLE() {
            return INTEGRAL_GRADE_TITLE;
        }

        public void setINTEGRAL_GRADE_TITLE(String INTEGRAL_GRADE_TITLE) {
            this.INTEGRAL_GRADE_TITLE = INTEGRAL_GRADE_TITLE;
        }

        public String getINTEGRAL_GRADE_MIN() {
            return INTEGRAL_GRADE_MIN;
        }

        public void setINTEGRAL_GRADE_MIN(String INTEGRAL_GRADE_MIN) {
            this.INTEGRAL_GRADE_MIN = INTEGRAL_GRADE_MIN;
        }

        public String getINTEGRAL_GRADE_MAX() {
            return INTEGRAL_GRADE_MAX;
        }

        public void setINTEGRAL_GRADE_MAX(String INTEGRAL_GRADE_MAX) {
            this.INTEGRAL_GRADE_MAX = INTEGRAL_GRADE_MAX;
        }

        public String getINTEGRAL_GRADE_NUM() {
            return INTEGRAL_GRADE_NUM;
        }

        public void setINTEGRAL_GRADE_NUM(String INTEGRAL_GRADE_NUM) {
            this.INTEGRAL_GRADE_NUM = INTEGRAL_GRADE_NUM;
        }

        public String getINTEGRAL_GRADE_TIME() {
            return INTEGRAL_GRADE_TIME;
        }

        public void setINTEGRAL_GRADE_TIME(String INTEGRAL_GRADE_TIME) {
            this.INTEGRAL_GRADE_TIME = INTEGRAL_GRADE_TIME;
        }
    }

    /**
     * INTEGRALBean rows are independent of LISTBean rows; no field in this class links an entry in
     * one list to an entry in the other.
     */
    public static class INTEGRALBean {

        private String USER_INTEGRAL_TITLE;
        /**
         * Kept as raw text in no enforced format, so sorting rows by time needs a parse step that
         * matches whatever format the data uses.
         */
        private String USER_INTEGRAL_TIME;
        private String USER_INTEGRAL_TYPE;
        private String USER_INTEGRAL_NUM;

        public String getUSER_INTEGRAL_TITLE() {
            return USER_INTEGRAL_TITLE;
        }

        public void setUSER_INTEGRAL_TITLE(String USER_INTEGRAL_TITLE) {
            this.USER_INTEGRAL_TITLE = USER_INTEGRAL_TITLE;
        }

        public String getUSER_INTEGRAL_TIME() {
            return USER_INTEGRAL_TIME;
        }

        public void setUSER_INTEGRAL_TIME(String USER_INTEGRAL_TIME) {
            this.USER_INTEGRAL_TIME = USER_INTEGRAL_TIME;
        }

        public String getUSER_INTEGRAL_TYPE() {
            return USER_INTEGRAL_TYPE;
        }

        public void setUSER_INTEGRAL_TYPE(String USER_INTEGRAL_TYPE) {
            this.USER_INTEGRAL_TYPE = USER_INTEGRAL_TYPE;
        }

        public String getUSER_INTEGRAL_NUM() {
            return USER_INTEGRAL_NUM;
        }

        public void setUSER_INTEGRAL_NUM(String USER_INTEGRAL_NUM) {
            this.USER_INTEGRAL_NUM = USER_INTEGRAL_NUM;
        }
    }
}
