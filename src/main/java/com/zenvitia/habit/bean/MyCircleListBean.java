/*
 * Holds one circle record as seven text fields, each with a plain getter and setter and no
 * validation.
 */
package com.zenvitia.habit.bean;

/**
 * 圈子信息实体
 *
 */
public class MyCircleListBean {
	private String CIRCLE_ID;
	private String CIRCLE_NAME;
	private String CIRCLE_PIC;
	private String CIRCLE_DESC;
	/**
	 * The member count is text, so any arithmetic needs parsing first, and a non-numeric value
	 * fails there rather than here.
	 */
	private String CIRCLE_MEMBER_NUM;
	/**
	 * Also text; used as a position, "10" sorts before "9" if compared as strings, so parse before
	 * ordering.
	 */
	private String CIRCLE_INDEX;
	private String CIRCLE_TYPE;

	public String getCIRCLE_ID() {
		return CIRCLE_ID;
	}
	public void setCIRCLE_ID(String cIRCLE_ID) {
		CIRCLE_ID = cIRCLE_ID;
	}
	public String getCIRCLE_NAME() {
		return CIRCLE_NAME;
	}
	public void setCIRCLE_NAME(String cIRCLE_NAME) {
		CIRCLE_NAME = cIRCLE_NAME;
	}
	public String getCIRCLE_PIC() {
		return CIRCLE_PIC;
	}
	public void setCIRCLE_PIC(String cIRCLE_PIC) {
		CIRCLE_PIC = cIRCLE_PIC;
	}
	public String getCIRCLE_DESC() {
		return CIRCLE_DESC;
	}
	public void setCIRCLE_DESC(String cIRCLE_DESC) {
		CIRCLE_DESC = cIRCLE_DESC;
	}
	public String getCIRCLE_MEMBER_NUM() {
		return CIRCLE_MEMBER_NUM;
	}
	public void setCIRCLE_MEMBER_NUM(String cIRCLE_MEMBER_NUM) {
		CIRCLE_MEMBER_NUM = cIRCLE_MEMBER_NUM;
	}
	public String getCIRCLE_INDEX() {
		return CIRCLE_INDEX;
	}
	public void setCIRCLE_INDEX(String cIRCLE_INDEX) {
		CIRCLE_INDEX = cIRCLE_INDEX;
	}
	public String getCIRCLE_TYPE() {
		return CIRCLE_TYPE;
	}
	public void setCIRCLE_TYPE(String cIRCLE_TYPE) {
		CIRCLE_TYPE = cIRCLE_TYPE;
	}

}
