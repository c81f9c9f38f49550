/*
 * Holds one leaderboard response: a DATATIME string and a list of ranked entries, each with
 * nickname, head photo, integral and develop counts and a rank, all kept as text.
 * BangdanListAdapter binds each Item to a row.
 */
package com.zenvitia.habit.add.bean.clas;

import java.util.List;

public class BangdanBean {

    private String DATATIME;
    /**
     * No default is set, so it stays null until setLIST is called.
     */
    private List<Item> LIST;

    public String getDATATIME() {
        return DATATIME;
    }

    public void setDATATIME(String DATATIME) {
        this.DATATIME = DATATIME;
    }

    public List<Item> getLIST() {
        return LIST;
    }

    public void setLIST(List<Item> LIST) {
        this.LIST = LIST;
    }

    public static class Item {

        private String USER_NICKNAME;
        private String USER_HEADPHOTO;
        private String INTEGRAL_NUM;
        private String DEVELOP_NUM;
        /**
         * The adapter parses this with Integer.valueOf to choose a badge, so it must be decimal
         * integer text; the two counts above are shown without parsing.
         */
        private String RANKING_NUM;

        public String getRANKING_NUM() {
            return RANKING_NUM;
        }

        public void setRANKING_NUM(String RANKING_NUM) {
            this.RANKING_NUM = RANKING_NUM;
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
    }
}
