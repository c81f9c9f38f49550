/*
 * Practice summary: three top-level string values plus a LIST of per-day DetailBean rows giving
 * time, week and status.
 */
package com.zenvitia.habit.bean;

import java.util.List;

/**
 * 课后练习数据
 */

public class EveryDayPracticeAllBean {


    public String YESTERDAY;
    public String THIRTYDAY;
    public String NUM;

    public List<DetailBean> LIST;

    public static class DetailBean {
        public String TIME;
        public String WEEK;
        public String STATUS;
    }
}
