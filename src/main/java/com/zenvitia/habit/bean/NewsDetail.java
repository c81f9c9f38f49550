/*
 * Carries one message or notification record, with fields for message text, feedback, circle
 * feedback and a user's application, all held as strings with plain setters and getters. The
 * nickname getter is the only one that changes its value: it runs the stored text through
 * TextUtil.URLdncode on every read. Every other getter returns exactly what was set, and nothing
 * is validated or parsed.
 */
package com.zenvitia.habit.bean;

import com.zenvitia.habit.util.TextUtil;

/**
 * No constructor is declared, so a new instance starts with every field null until its setter
 * runs.
 */
public class NewsDetail {
	private String MESSAGE_DESC;
	private String MESSAGE_CONTENT;
	private String MESSAGE_TYPE;
	private String MESSAGE_REMARKS;
	private String CONTENT_TYPE;
	private String MESSAGE_ID;
	private String FEEDBACK_CONTENT;
	private String FEEDBACK_RETURN_CONTENT;
	private String CIRCLE_NAME;
	private String CIRCLE_FEEDBACK_CONTENT;
	private String CIRCLE_FEEDBACK_RETURN_CONTENT;
	private String USER_ID;
	private String USER_APPLY_ID;
	/**
	 * Stored as received; the decoded form is produced only by getUSER_NICKNAME and is never
	 * written back here.
	 */
	private String USER_NICKNAME;
	private String USER_HEADPHOTO;
	private String USER_GRADE;
	private String CLASS_NAME;
	private String USER_APPLY_REASON;
	private String USER_APPLY_STATUS;

	public void setMESSAGE_DESC(String mESSAGE_DESC) {
		MESSAGE_DESC = mESSAGE_DESC;
	}
	public void setMESSAGE_CONTENT(String mESSAGE_CONTENT) {
		MESSAGE_CONTENT = mESSAGE_CONTENT;
	}
	public void setMESSAGE_TYPE(String mESSAGE_TYPE) {
		MESSAGE_TYPE = mESSAGE_TYPE;
	}
	public void setMESSAGE_REMARKS(String mESSAGE_REMARKS) {
		MESSAGE_REMARKS = mESSAGE_REMARKS;
	}
	public void setCONTENT_TYPE(String cONTENT_TYPE) {
		CONTENT_TYPE = cONTENT_TYPE;
	}
	public void setMESSAGE_ID(String mESSAGE_ID) {
		MESSAGE_ID = mESSAGE_ID;
	}
	public void setFEEDBACK_CONTENT(String fEEDBACK_CONTENT) {
		FEEDBACK_CONTENT = fEEDBACK_CONTENT;
	}
	public void setFEEDBACK_RETURN_CONTENT(String fEEDBACK_RETURN_CONTENT) {
		FEEDBACK_RETURN_CONTENT = fEEDBACK_RETURN_CONTENT;
	}
	public void setCIRCLE_NAME(String cIRCLE_NAME) {
		CIRCLE_NAME = cIRCLE_NAME;
	}
	public void setCIRCLE_FEEDBACK_CONTENT(String cIRCLE_FEEDBACK_CONTENT) {
		CIRCLE_FEEDBACK_CONTENT = cIRCLE_FEEDBACK_CONTENT;
	}
	public void setCIRCLE_FEEDBACK_RETURN_CONTENT(
			String cIRCLE_FEEDBACK_RETURN_CONTENT) {
		CIRCLE_FEEDBACK_RETURN_CONTENT = cIRCLE_FEEDBACK_RETURN_CONTENT;
	}
	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}
	public void setUSER_APPLY_ID(String uSER_APPLY_ID) {
		USER_APPLY_ID = uSER_APPLY_ID;
	}
	/**
	 * Stores the raw value without decoding, so a nickname that is already decoded when set passes
	 * through TextUtil.URLdncode once more when read.
	 */
	public void setUSER_NICKNAME(String uSER_NICKNAME) {
		USER_NICKNAME = uSER_NICKNAME;
	}
	public void setUSER_HEADPHOTO(String uSER_HEADPHOTO) {
		USER_HEADPHOTO = uSER_HEADPHOTO;
	}
	public void setUSER_GRADE(String uSER_GRADE) {
		USER_GRADE = uSER_GRADE;
	}
	public void setCLASS_NAME(String cLASS_NAME) {
		CLASS_NAME = cLASS_NAME;
	}
	public void setUSER_APPLY_REASON(String uSER_APPLY_REASON) {
		USER_APPLY_REASON = uSER_APPLY_REASON;
	}
	public String getMESSAGE_DESC() {
		return MESSAGE_DESC;
	}
	public String getMESSAGE_CONTENT() {
		return MESSAGE_CONTENT;
	}
	public String getMESSAGE_TYPE() {
		return MESSAGE_TYPE;
	}
	public String getMESSAGE_REMARKS() {
		return MESSAGE_REMARKS;
	}
	public String getCONTENT_TYPE() {
		return CONTENT_TYPE;
	}
	public String getMESSAGE_ID() {
		return MESSAGE_ID;
	}
	public String getFEEDBACK_CONTENT() {
		return FEEDBACK_CONTENT;
	}
	public String getFEEDBACK_RETURN_CONTENT() {
		return FEEDBACK_RETURN_CONTENT;
	}
	public String getCIRCLE_NAME() {
		return CIRCLE_NAME;
	}
	public String getCIRCLE_FEEDBACK_CONTENT() {
		return CIRCLE_FEEDBACK_CONTENT;
	}
	public String getCIRCLE_FEEDBACK_RETURN_CONTENT() {
		return CIRCLE_FEEDBACK_RETURN_CONTENT;
	}
	public String getUSER_ID() {
		return USER_ID;
	}
	public String getUSER_APPLY_ID() {
		return USER_APPLY_ID;
	}
	/**
	 * Decodes on each call from the stored raw value rather than caching it, so repeated calls
	 * return the same result and the field itself stays undecoded. Whatever TextUtil.URLdncode
	 * does with null decides what a missing nickname yields.
	 */
	public String getUSER_NICKNAME() {
		return TextUtil.URLdncode(USER_NICKNAME);
	}
	public String getUSER_HEADPHOTO() {
		return USER_HEADPHOTO;
	}
	public String getUSER_GRADE() {
		return USER_GRADE;
	}
	public String getCLASS_NAME() {
		return CLASS_NAME;
	}
	public String getUSER_APPLY_REASON() {
		return USER_APPLY_REASON;
	}
	/**
	 * The apply status getter and setter sit at the end of the class, apart from the other pairs,
	 * but behave the same way.
	 */
	public String getUSER_APPLY_STATUS() {
		return USER_APPLY_STATUS;
	}
	public void setUSER_APPLY_STATUS(String uSER_APPLY_STATUS) {
		USER_APPLY_STATUS = uSER_APPLY_STATUS;
	}
	
	
}
