package com.zenvitia.habit.bean;

/**
 * 再某一个班课主页中，如果群成员有修改，接收到广播后，需要重新请求接口刷新群成员
 */
public class EventClassMailBean {
}
