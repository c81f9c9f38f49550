/*
 * Holds four Strings for one notice (id, title, content, time), each with a getter and setter and
 * no other logic.
 */
package com.zenvitia.habit.bean;

public class CircleNoticeBean {
	private String CIRCLE_NOTICE_ID;
	private String CIRCLE_NOTICE_TITLE;
	private String CIRCLE_NOTICE_CONTENT;
	private String CIRCLE_NOTICE_TIME;
	public String getCIRCLE_NOTICE_ID() {
		return CIRCLE_NOTICE_ID;
	}
	/**
	 * The parameter's lower-case first letter is what lets the unqualified assignment reach the
	 * field; renamed to match the field, it would assign to itself.
	 */
	public void setCIRCLE_NOTICE_ID(String cIRCLE_NOTICE_ID) {
		CIRCLE_NOTICE_ID = cIRCLE_NOTICE_ID;
	}
	public String getCIRCLE_NOTICE_TITLE() {
		return CIRCLE_NOTICE_TITLE;
	}
	public void setCIRCLE_NOTICE_TITLE(String cIRCLE_NOTICE_TITLE) {
		CIRCLE_NOTICE_TITLE = cIRCLE_NOTICE_TITLE;
	}
	public String getCIRCLE_NOTICE_CONTENT() {
		return CIRCLE_NOTICE_CONTENT;
	}
	public void setCIRCLE_NOTICE_CONTENT(String cIRCLE_NOTICE_CONTENT) {
		CIRCLE_NOTICE_CONTENT = cIRCLE_NOTICE_CONTENT;
	}
	public String getCIRCLE_NOTICE_TIME() {
		return CIRCLE_NOTICE_TIME;
	}
	public void setCIRCLE_NOTICE_TIME(String cIRCLE_NOTICE_TIME) {
		CIRCLE_NOTICE_TIME = cIRCLE_NOTICE_TIME;
	}

}
