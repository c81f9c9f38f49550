/*
 * Holds one article comment: the commenter's name, photo, text, time, parent id, user id, reply
 * target and user type, all strings behind plain getter and setter pairs. Unlike Comment, this
 * class's getUSER_NICKNAME returns the stored value with no decoding.
 */
package com.zenvitia.habit.bean;

/**
 * @FileName:com.zenvitia.habit.bean.CommentBean.java
 * @Description:人教APP内 文章评论实体
 */

public class CommentBean {

	private String HABIT_DEVELOP_COMMENT_ID;

	private String USER_NICKNAME;//名称
	private String USER_HEADPHOTO;//头像
	private String HABIT_DEVELOP_COMMENT_VALUE;//评论内容
	private String HABIT_DEVELOP_COMMENT_TIME;//评论时间
	/**
	 * Given the notes further down, test for a top-level comment with
	 * "0".equals(getHABIT_DEVELOP_COMMENT_PARENT()). Any other non-null value is the id of the
	 * comment being answered.
	 */
	private String HABIT_DEVELOP_COMMENT_PARENT;//父评论id

	public String getHABIT_DEVELOP_COMMENT_ID() {
		return HABIT_DEVELOP_COMMENT_ID;
	}

	public void setHABIT_DEVELOP_COMMENT_ID(String HABIT_DEVELOP_COMMENT_ID) {
		this.HABIT_DEVELOP_COMMENT_ID = HABIT_DEVELOP_COMMENT_ID;
	}

	public String getUSER_NICKNAME() {
		return USER_NICKNAME;
	}

	public void setUSER_NICKNAME(String USER_NICKNAME) {
		this.USER_NICKNAME = USER_NICKNAME;
	}

	public String getUSER_HEADPHOTO() {
		return USER_HEADPHOTO;
	}

	public void setUSER_HEADPHOTO(String USER_HEADPHOTO) {
		this.USER_HEADPHOTO = USER_HEADPHOTO;
	}

	public String getHABIT_DEVELOP_COMMENT_VALUE() {
		return HABIT_DEVELOP_COMMENT_VALUE;
	}

	public void setHABIT_DEVELOP_COMMENT_VALUE(String HABIT_DEVELOP_COMMENT_VALUE) {
		this.HABIT_DEVELOP_COMMENT_VALUE = HABIT_DEVELOP_COMMENT_VALUE;
	}

	public String getHABIT_DEVELOP_COMMENT_TIME() {
		return HABIT_DEVELOP_COMMENT_TIME;
	}

	public void setHABIT_DEVELOP_COMMENT_TIME(String HABIT_DEVELOP_COMMENT_TIME) {
		this.HABIT_DEVELOP_COMMENT_TIME = HABIT_DEVELOP_COMMENT_TIME;
	}

	public String getHABIT_DEVELOP_COMMENT_PARENT() {
		return HABIT_DEVELOP_COMMENT_PARENT;
	}

	public void setHABIT_DEVELOP_COMMENT_PARENT(String HABIT_DEVELOP_COMMENT_PARENT) {
		this.HABIT_DEVELOP_COMMENT_PARENT = HABIT_DEVELOP_COMMENT_PARENT;
	}

	public String getCOMMENT_USER() {
		return COMMENT_USER;
	}

	public void setCOMMENT_USER(String COMMENT_USER) {
		this.COMMENT_USER = COMMENT_USER;
	}


	/**
	 * HABIT_DEVELOP_COMMENT_ID : 22AEAA15-51FF-444C-9BFC-37337214A31A
	 * USER_NICKNAME
	 * 评论人的昵称
	 * 001
	 * USER_HEADPHOTO
	 * 评论人头像
	 * picture/s02.png
	 * HABIT_DEVELOP_COMMENT_VALUE
	 * 评论内容
	 * 沙发
	 * HABIT_DEVELOP_COMMENT_TIME
	 * 评论时间
	 * 2016-08-11 20:31:43
	 * HABIT_DEVELOP_COMMENT_PARENT
	 * 父评论的id，如果是对学习文章进行的评论则为0，如果是回复某个人的则对应回复该人的评论的id
	 * 0
	 * COMMENT_USER
	 * 评论人的id
	 * 604FD1EB-58D2-4D44-9AFD-EEC0CB375760
	 * RETURNPERSON
	 * 回复人，如果是直接评论学习文章则为空，如果是回复某人的评论则为被回复人
	 * 001
	 */
	private String COMMENT_USER;
	/**
	 * In the CommentListBean sample this is empty rather than null for a top-level comment. A test
	 * for a reply should therefore treat both empty and null as no reply, for example with
	 * TextUtils.isEmpty.
	 */
	private String RETURNPERSON;
	/**
	 * Kept as text, so the 0/1 split is checked by string comparison. A null or any other value
	 * falls into neither group.
	 */
	private String USER_TYPE;    //0 教师 1 家长


	public String getUSER_TYPE() {
		return USER_TYPE;
	}

	public void setUSER_TYPE(String USER_TYPE) {
		this.USER_TYPE = USER_TYPE;
	}



	public String getRETURNPERSON() {
		return RETURNPERSON;
	}

	public void setRETURNPERSON(String RETURNPERSON) {
		this.RETURNPERSON = RETURNPERSON;
	}


}
