/*
 * Serializable event holding a ParentConfirmBean and a vipTipDay string. Both stay null unless
 * their setters run, and the getters return the stored references directly.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;

/**
 * 在家长会圈中点击加入按钮后，FamilyFragment接收此广播来跳出确认框
 */
public class EventParentsConfirmBean implements Serializable{
    private ParentConfirmBean parentConfirmBean;
    private String vipTipDay;

    public String getVipTipDay() {
        return vipTipDay;
    }

    public void setVipTipDay(String vipTipDay) {
        this.vipTipDay = vipTipDay;
    }

    public ParentConfirmBean getParentConfirmBean() {
        return parentConfirmBean;
    }

    public void setParentConfirmBean(ParentConfirmBean parentConfirmBean) {
        this.parentConfirmBean = parentConfirmBean;
    }
}
