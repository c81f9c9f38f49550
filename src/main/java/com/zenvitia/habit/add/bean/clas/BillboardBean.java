/*
 * Holds one ranking entry for a user: id, nickname, head photo, star and award counts and rank,
 * all as strings with no parsing or validation.
 */
package com.zenvitia.habit.add.bean.clas;

public class BillboardBean {

    private String USER_ID;
    private String USER_NICKNAME;
    private String USER_HEADPHOTO;
    /**
     * Counts are text, so sort or sum them only after parsing; compared as strings, "10" orders
     * before "9".
     */
    private String STAR_NUM;
    private String AWARD_NUM;
    /**
     * Rank text is kept as given; unlike the leaderboard adapter, nothing here parses it.
     */
    private String RANKING_NUM;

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

    public String getSTAR_NUM() {
        return STAR_NUM;
    }

    public void setSTAR_NUM(String STAR_NUM) {
        this.STAR_NUM = STAR_NUM;
    }

    public String getAWARD_NUM() {
        return AWARD_NUM;
    }

    public void setAWARD_NUM(String AWARD_NUM) {
        this.AWARD_NUM = AWARD_NUM;
    }

    public String getRANKING_NUM() {
        return RANKING_NUM;
    }

    public void setRANKING_NUM(String RANKING_NUM) {
        this.RANKING_NUM = RANKING_NUM;
    }
}
