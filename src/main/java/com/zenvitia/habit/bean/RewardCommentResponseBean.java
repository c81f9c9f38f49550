/*
 * Pairs a comment count, kept as a String, with the list of RewardCommentBean items. Nothing here
 * ties the count to the list's size, so the two can disagree.
 */
package com.zenvitia.habit.bean;

import java.util.List;

public class RewardCommentResponseBean {

    private String COMMENTCOUNT;

    private List<RewardCommentBean> COMMENTLIST;

    public String getCOMMENTCOUNT() {
        return COMMENTCOUNT;
    }

    public void setCOMMENTCOUNT(String COMMENTCOUNT) {
        this.COMMENTCOUNT = COMMENTCOUNT;
    }

    public List<RewardCommentBean> getCOMMENTLIST() {
        return COMMENTLIST;
    }

    public void setCOMMENTLIST(List<RewardCommentBean> COMMENTLIST) {
        this.COMMENTLIST = COMMENTLIST;
    }
}
