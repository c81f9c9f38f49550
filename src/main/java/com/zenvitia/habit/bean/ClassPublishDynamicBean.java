package com.zenvitia.habit.bean;

/**
 * @FileName:com.zenvitia.habit.bean.ClassPublishDynamicBean.java
 */

public class ClassPublishDynamicBean {

}
