/*
 * Holds one reward or behaviour entry, told apart by AWARD_TYPE, together with the poster's
 * profile, like and comment counters, and a list of individual reward items. Every scalar is a
 * string and every getter returns the stored value untouched, so counts such as AWARD_LIKES must
 * be parsed before arithmetic. The class is Serializable, so writing a whole instance with Java
 * serialization also requires its AWARD_LIST elements to be serializable.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @FileName:com.zenvitia.habit.bean.ClassRewardBean.java
 * @Description:班级圈奖励实体类
 */

public class ClassRewardBean implements Serializable {
	/**
	 * USER_AWARD_NUM : 5
	 * USER_STAR_NUM : 3
	 * USER_GRADE : 中班
	 * USER_HEADPHOTO : 12.png
	 * AWARD_COMMENTS : 0
	 * AWARD_LIKES : 0
	 * AWARD_NUM : 2
	 * TIMES : 昨天15:39
	 * AWARD_TYPE : 1
	 * HABIT_ID : c6c7d0c7-2cb2-4553-ad2f-7c116746ad45
	 * HABIT_NAME : 创先逐优
	 * AWARD_LIST : [{"REMARK":"1月6日11:55:24","AWARD_ID":"35"},{"REMARK":"1月6日11:55:18","AWARD_ID":"36"}]
	 * AWARD_DESC_VALUE : 222222222222222222222222
	 * AWARD_ISLIKE : no
	 * USER_ID : f80480efb6fa4fee9fd151ff5ade9cbd
	 * USER_AWARD_TIME : 2017-1-6 15:39:10
	 * AWARD_URL : ceshishipin
	 */

	private String USER_AWARD_NUM;    //云币数量
	/**
	 * USER_STAR_NUM and AWARD_NUM carry the same note in their comments. The first sits among the
	 * user's profile fields and the second among the entry's own counters, and each is set on its
	 * own.
	 */
	private String USER_STAR_NUM;    //爱要数量
	private String USER_GRADE;    //班级名称
	private String USER_HEADPHOTO;    //头像

	private String USER_REALNAME;    //姓名
	private String AWARD_COMMENTS;    //评论
	private String AWARD_LIKES;    //点赞
	private String AWARD_NUM;    //爱要数量
	private String TIMES;    //时间
	private String AWARD_TYPE;    //行为和奖励类型（1：奖励；2：行为）
	private String HABIT_ID;    //奖励主题id
	private String HABIT_NAME;    //奖励主题name

	/**
	 * Typed as ArrayList rather than List, so a caller must pass an ArrayList to the setter. The
	 * sample shows each element carrying a REMARK and an AWARD_ID. The field starts out null, so
	 * check it before iterating.
	 */
	private ArrayList<RewardListBean> AWARD_LIST;    //行为list
	private String AWARD_DESC_VALUE;    //行为详情

	/**
	 * Compared as text, so only the exact value yes marks a like. "yes".equals(getAWARD_ISLIKE())
	 * is false for no, for null and for differently cased input.
	 */
	private String AWARD_ISLIKE;    //是否点赞过 如果赞过则为 yes


	private String USER_ID;    //行为人的id
	private String USER_AWARD_TIME;    //行为时间
	private String AWARD_URL;    //奖励多媒体url

	public String getAWARD_URL() {
		return AWARD_URL;
	}

	public void setAWARD_URL(String AWARD_URL) {
		this.AWARD_URL = AWARD_URL;
	}

	public String getUSER_AWARD_TIME() {
		return USER_AWARD_TIME;
	}

	public void setUSER_AWARD_TIME(String USER_AWARD_TIME) {
		this.USER_AWARD_TIME = USER_AWARD_TIME;
	}

	public String getTIMES() {
		return TIMES;
	}

	public void setTIMES(String TIMES) {
		this.TIMES = TIMES;
	}

	public String getHABIT_NAME() {
		return HABIT_NAME;
	}

	public void setHABIT_NAME(String HABIT_NAME) {
		this.HABIT_NAME = HABIT_NAME;
	}

	public String getAWARD_TYPE() {
		return AWARD_TYPE;
	}

	public void setAWARD_TYPE(String AWARD_TYPE) {
		this.AWARD_TYPE = AWARD_TYPE;
	}

	public String getHABIT_ID() {
		return HABIT_ID;
	}

	public void setHABIT_ID(String HABIT_ID) {
		this.HABIT_ID = HABIT_ID;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setUSER_ID(String USER_ID) {
		this.USER_ID = USER_ID;
	}

	public String getAWARD_DESC_VALUE() {
		return AWARD_DESC_VALUE;
	}

	public void setAWARD_DESC_VALUE(String AWARD_DESC_VALUE) {
		this.AWARD_DESC_VALUE = AWARD_DESC_VALUE;
	}

	public String getAWARD_LIKES() {
		return AWARD_LIKES;
	}

	public void setAWARD_LIKES(String AWARD_LIKES) {
		this.AWARD_LIKES = AWARD_LIKES;
	}

	public String getAWARD_COMMENTS() {
		return AWARD_COMMENTS;
	}

	public void setAWARD_COMMENTS(String AWARD_COMMENTS) {
		this.AWARD_COMMENTS = AWARD_COMMENTS;
	}

	public String getAWARD_ISLIKE() {
		return AWARD_ISLIKE;
	}

	public void setAWARD_ISLIKE(String AWARD_ISLIKE) {
		this.AWARD_ISLIKE = AWARD_ISLIKE;
	}

	public String getAWARD_NUM() {
		return AWARD_NUM;
	}

	public void setAWARD_NUM(String AWARD_NUM) {
		this.AWARD_NUM = AWARD_NUM;
	}

	public ArrayList<RewardListBean> getAWARD_LIST() {
		return AWARD_LIST;
	}

	public void setAWARD_LIST(ArrayList<RewardListBean> AWARD_LIST) {
		this.AWARD_LIST = AWARD_LIST;
	}

	public String getUSER_REALNAME() {
		return USER_REALNAME;
	}

	public void setUSER_REALNAME(String USER_REALNAME) {
		this.USER_REALNAME = USER_REALNAME;
	}

	public String getUSER_HEADPHOTO() {
		return USER_HEADPHOTO;
	}

	public void setUSER_HEADPHOTO(String USER_HEADPHOTO) {
		this.USER_HEADPHOTO = USER_HEADPHOTO;
	}

	public String getUSER_GRADE() {
		return USER_GRADE;
	}

	public void setUSER_GRADE(String USER_GRADE) {
		this.USER_GRADE = USER_GRADE;
	}

	public String getUSER_STAR_NUM() {
		return USER_STAR_NUM;
	}

	public void setUSER_STAR_NUM(String USER_STAR_NUM) {
		this.USER_STAR_NUM = USER_STAR_NUM;
	}

	public String getUSER_AWARD_NUM() {
		return USER_AWARD_NUM;
	}

	public void setUSER_AWARD_NUM(String USER_AWARD_NUM) {
		this.USER_AWARD_NUM = USER_AWARD_NUM;
	}


}
