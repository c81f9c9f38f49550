/*
 * Describes another user as strings (nickname, head photo, address, type, id, grade and class
 * name) plus a DAYTIME value, each with a setter and getter.
 */
package com.zenvitia.habit.bean;

public class OtherUserBean {
	private String DAYTIME;
	public String getDAYTIME() {
		return DAYTIME;
	}

	public void setDAYTIME(String dAYTIME) {
		DAYTIME = dAYTIME;
	}

	private String USER_NICKNAME;
	private String USER_HEADPHOTO;
	private String USER_ADDRESS;
	private String USER_TYPE;
	public String getUSER_TYPE() {
		return USER_TYPE;
	}

	public void setUSER_TYPE(String uSER_TYPE) {
		USER_TYPE = uSER_TYPE;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}

	/**
	 * Fields are declared between the methods, which Java allows in any order inside a class body;
	 * their placement has no effect.
	 */
	private String USER_ID;

	/**
	 * Returns the nickname unchanged, unlike NewsDetail, which decodes its nickname through
	 * TextUtil.URLdncode on read.
	 */
	public String getUSER_NICKNAME() {
		return USER_NICKNAME;
	}

	public void setUSER_NICKNAME(String uSER_NICKNAME) {
		USER_NICKNAME = uSER_NICKNAME;
	}

	public String getUSER_HEADPHOTO() {
		return USER_HEADPHOTO;
	}

	public void setUSER_HEADPHOTO(String uSER_HEADPHOTO) {
		USER_HEADPHOTO = uSER_HEADPHOTO;
	}

	public String getUSER_ADDRESS() {
		return USER_ADDRESS;
	}

	public void setUSER_ADDRESS(String uSER_ADDRESS) {
		USER_ADDRESS = uSER_ADDRESS;
	}

	public String getUSER_GRADE() {
		return USER_GRADE;
	}

	public void setUSER_GRADE(String uSER_GRADE) {
		USER_GRADE = uSER_GRADE;
	}

	public String getCLASS_NAME() {
		return CLASS_NAME;
	}

	public void setCLASS_NAME(String cLASS_NAME) {
		CLASS_NAME = cLASS_NAME;
	}

	private String USER_GRADE;
	private String CLASS_NAME;

}
