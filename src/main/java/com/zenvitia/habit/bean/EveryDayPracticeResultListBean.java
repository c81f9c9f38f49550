/*
 * Pairs a count string with a list of EveryDayPracticeBean items.
 */
package com.zenvitia.habit.bean;

import java.util.List;

public class EveryDayPracticeResultListBean {

    public String DEVELOP_NUM;//这里表明习惯课的数量

    public List<EveryDayPracticeBean> LIST;
}
