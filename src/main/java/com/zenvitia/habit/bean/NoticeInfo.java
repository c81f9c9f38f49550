/*
 * Holds one circle notice as four strings (id, title, content and time), filled and read through
 * matching setters and getters with no checks.
 */
package com.zenvitia.habit.bean;

public class NoticeInfo {
	/** 圈内公告  id*/
    private String CIRCLE_NOTICE_ID;
    /** 圈内公告   标题*/
    private String CIRCLE_NOTICE_TITLE;
    /** 圈内公告   内容*/
    private String CIRCLE_NOTICE_CONTENT;
    /** 圈内公告   时间*/
    private String CIRCLE_NOTICE_TIME;
	public String getCIRCLE_NOTICE_ID() {
		return CIRCLE_NOTICE_ID;
	}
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
	/**
	 * The time is kept as the text supplied, so any sorting or formatting has to parse it outside
	 * this class.
	 */
	public String getCIRCLE_NOTICE_TIME() {
		return CIRCLE_NOTICE_TIME;
	}
	public void setCIRCLE_NOTICE_TIME(String cIRCLE_NOTICE_TIME) {
		CIRCLE_NOTICE_TIME = cIRCLE_NOTICE_TIME;
	}
    
}
