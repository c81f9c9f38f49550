/*
 * Holds one comment on an education post along with its author and reply details. Every field is a
 * string except RETURNVAL, which is a list of strings. All accessors pass values through unchanged
 * except getUSER_NICKNAME, which sends the stored nickname through TextUtil.URLdncode first.
 * Because of that, calling the setter and then the getter may not return the same text.
 */
package com.zenvitia.habit.bean;

import com.zenvitia.habit.util.TextUtil;

import java.util.List;

/**
 * @FileName:com.zenvitia.habit.bean.Comment.java
 * @Description: 教育心得 评论
 */

public class Comment {


	/**
	 * HABIT_DEVELOP_COMMENT_ID : ad5a9ba4-9cee-4675-9a19-efbf2fd44d07
	 * USER_HEADPHOTO : Img/system/head/male.png
	 * USER_GRADE : 5
	 * HABIT_DEVELOP_COMMENT_VALUE : ????
	 * HABIT_DEVELOP_COMMENT_TIME : 2016-06-11 16:50:15
	 * HABIT_DEVELOP_COMMENT_PARENT : 0
	 * RETURNPERSON :
	 */

	private String HABIT_DEVELOP_COMMENT_ID;
	private String USER_NICKNAME;
	private String USER_HEADPHOTO;
	private String USER_GRADE;
	private String HABIT_DEVELOP_COMMENT_VALUE;
	private String HABIT_DEVELOP_COMMENT_TIME;
	/**
	 * CommentBean documents this same key as 0 for a top-level comment and as the parent comment's
	 * id for a reply. The sample here pairs 0 with an empty RETURNPERSON.
	 */
	private String HABIT_DEVELOP_COMMENT_PARENT;
	private String RETURNPERSON;
	private String COMMENT_USER;
	/**
	 * The only list-valued field. It starts as null, so callers must check it before iterating.
	 */
	private List<String> RETURNVAL;
	private String USER_TYPE;
	private String USER_AREA;

	public void setHABIT_DEVELOP_COMMENT_ID(String HABIT_DEVELOP_COMMENT_ID) {
		this.HABIT_DEVELOP_COMMENT_ID = HABIT_DEVELOP_COMMENT_ID;
	}

	public void setUSER_NICKNAME(String USER_NICKNAME) {
		this.USER_NICKNAME = USER_NICKNAME;
	}

	public void setUSER_HEADPHOTO(String USER_HEADPHOTO) {
		this.USER_HEADPHOTO = USER_HEADPHOTO;
	}

	public void setUSER_GRADE(String USER_GRADE) {
		this.USER_GRADE = USER_GRADE;
	}

	public void setHABIT_DEVELOP_COMMENT_VALUE(String HABIT_DEVELOP_COMMENT_VALUE) {
		this.HABIT_DEVELOP_COMMENT_VALUE = HABIT_DEVELOP_COMMENT_VALUE;
	}

	public void setHABIT_DEVELOP_COMMENT_TIME(String HABIT_DEVELOP_COMMENT_TIME) {
		this.HABIT_DEVELOP_COMMENT_TIME = HABIT_DEVELOP_COMMENT_TIME;
	}

	public void setHABIT_DEVELOP_COMMENT_PARENT(String HABIT_DEVELOP_COMMENT_PARENT) {
		this.HABIT_DEVELOP_COMMENT_PARENT = HABIT_DEVELOP_COMMENT_PARENT;
	}

	public void setRETURNPERSON(String RETURNPERSON) {
		this.RETURNPERSON = RETURNPERSON;
	}

	public String getHABIT_DEVELOP_COMMENT_ID() {
		return HABIT_DEVELOP_COMMENT_ID;
	}

	public String getUSER_NICKNAME() {
		// Decodes on every call rather than once when the value is set. The stored field therefore
		// keeps the raw value, and repeated calls repeat the work. What a null nickname yields
		// depends on TextUtil.URLdncode.
		return TextUtil.URLdncode(USER_NICKNAME);
	}

	public String getUSER_HEADPHOTO() {
		return USER_HEADPHOTO;
	}

	public String getUSER_GRADE() {
		return USER_GRADE;
	}

	public String getHABIT_DEVELOP_COMMENT_VALUE() {
		return HABIT_DEVELOP_COMMENT_VALUE;
	}

	public String getHABIT_DEVELOP_COMMENT_TIME() {
		return HABIT_DEVELOP_COMMENT_TIME;
	}

	public String getHABIT_DEVELOP_COMMENT_PARENT() {
		return HABIT_DEVELOP_COMMENT_PARENT;
	}

	public String getRETURNPERSON() {
		return RETURNPERSON;
	}

	public String getCOMMENT_USER() {
		return COMMENT_USER;
	}

	public void setCOMMENT_USER(String COMMENT_USER) {
		this.COMMENT_USER = COMMENT_USER;
	}

	public List<String> getRETURNVAL() {
		return RETURNVAL;
	}

	public void setRETURNVAL(List<String> RETURNVAL) {
		this.RETURNVAL = RETURNVAL;
	}


	public String getUSER_TYPE() {
		return USER_TYPE;
	}

	public void setUSER_TYPE(String USER_TYPE) {
		this.USER_TYPE = USER_TYPE;
	}




	public String getUSER_AREA() {
		return USER_AREA;
	}

	public void setUSER_AREA(String USER_AREA) {
		this.USER_AREA = USER_AREA;
	}
}
