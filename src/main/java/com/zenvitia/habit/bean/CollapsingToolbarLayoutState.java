package com.zenvitia.habit.bean;

/**
 * values() and ordinal() follow this declared order: EXPANDED, COLLAPSED, INTERNEDIATE.
 */
public enum CollapsingToolbarLayoutState {
    //状态属性
    //展开
    EXPANDED,
    //关闭
    COLLAPSED,
    //中间状态
    INTERNEDIATE


}
