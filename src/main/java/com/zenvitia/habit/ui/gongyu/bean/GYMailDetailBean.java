/*
 * Holds one detail entry as six public String fields, each null until assigned.
 */
package com.zenvitia.habit.ui.gongyu.bean;

public class GYMailDetailBean {
	public String USER_HEADPHOTO;
	public String USER_NICKNAME;
	public String COME;
	public String TIME;
	public String CONTENT;
	public String FLAG;

}
