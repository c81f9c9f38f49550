/*
 * Holds one row of a list as seven public String fields, each null until assigned.
 */
package com.zenvitia.habit.ui.gongyu.bean;

public class GYMailListBean {
	public String USER_ID;
	public String COME;
	public String USER_HEADPHOTO;
	public String USER_NICKNAME;
	public String LETTER_NUM;
	public String RETURN_NUM;
	public String IS_RED;
}
