/*
 * Pairs fan and follow totals with the matching FansBean lists. The totals are separate strings
 * and are not computed from the list sizes, so nothing here keeps them equal to FANS_LIST.size()
 * or FOLLOW_LIST.size().
 */
package com.zenvitia.habit.bean;

import java.util.List;

/**
 * 粉丝和关注list
 */
public class FansResponseBean {

    private String FANS_NUM;
    private String FOLLOW_NUM;
    private List<FansBean> FANS_LIST;
    private List<FansBean> FOLLOW_LIST;


    public String getFANS_NUM() {
        return FANS_NUM;
    }

    public void setFANS_NUM(String FANS_NUM) {
        this.FANS_NUM = FANS_NUM;
    }

    public List<FansBean> getFANS_LIST() {
        return FANS_LIST;
    }

    public void setFANS_LIST(List<FansBean> FANS_LIST) {
        this.FANS_LIST = FANS_LIST;
    }

    public String getFOLLOW_NUM() {
        return FOLLOW_NUM;
    }

    public void setFOLLOW_NUM(String FOLLOW_NUM) {
        this.FOLLOW_NUM = FOLLOW_NUM;
    }

    public List<FansBean> getFOLLOW_LIST() {
        return FOLLOW_LIST;
    }

    public void setFOLLOW_LIST(List<FansBean> FOLLOW_LIST) {
        this.FOLLOW_LIST = FOLLOW_LIST;
    }
}
