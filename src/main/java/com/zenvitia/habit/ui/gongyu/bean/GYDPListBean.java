/*
 * Holds one row of a list as seven public String fields, each null until assigned.
 */
package com.zenvitia.habit.ui.gongyu.bean;

public class GYDPListBean {
	public String USER_ID;
	public String USER_HEADPHOTO;
	public String USER_NICKNAME;
	public String COME;
	public String EVALUATION_PERSON;
	public String IS_RED;
	public String EVALUATION_NUM;
}
