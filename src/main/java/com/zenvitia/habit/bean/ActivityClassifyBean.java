/*
 * Groups activities under one category as an ID, a name and the list of ActivityBean items in it.
 * The setter stores the caller's list reference, so later changes to that list show through the
 * getter. The list is null until set.
 */
package com.zenvitia.habit.bean;

import java.util.List;

/**首页活动分类Bean*/
public class ActivityClassifyBean {

    public String getACTIVITY_CLASS_ID() {
        return ACTIVITY_CLASS_ID;
    }

    public void setACTIVITY_CLASS_ID(String ACTIVITY_CLASS_ID) {
        this.ACTIVITY_CLASS_ID = ACTIVITY_CLASS_ID;
    }

    public String getACTIVITY_CLASS_NAME() {
        return ACTIVITY_CLASS_NAME;
    }

    public void setACTIVITY_CLASS_NAME(String ACTIVITY_CLASS_NAME) {
        this.ACTIVITY_CLASS_NAME = ACTIVITY_CLASS_NAME;
    }

    public List<ActivityBean> getACTIVITY_LIST() {
        return ACTIVITY_LIST;
    }

    public void setACTIVITY_LIST(List<ActivityBean> ACTIVITY_LIST) {
        this.ACTIVITY_LIST = ACTIVITY_LIST;
    }

    private String ACTIVITY_CLASS_ID;
    private String ACTIVITY_CLASS_NAME;
    private List<ActivityBean> ACTIVITY_LIST;
}
