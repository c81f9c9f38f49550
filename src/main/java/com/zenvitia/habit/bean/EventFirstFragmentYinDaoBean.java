package com.zenvitia.habit.bean;

/**
 * 在首页中点击种子提示框后，消失时发送广播刷新首页
 */
public class EventFirstFragmentYinDaoBean {
}
