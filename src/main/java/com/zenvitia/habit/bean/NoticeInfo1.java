/*
 * Holds one notice entry with its read flag, id, creation time and content, all as strings set and
 * read without conversion.
 */
package com.zenvitia.habit.bean;

//消息公告  
public class NoticeInfo1 {
	/** 是否阅读 0：未读1：已读*/
	private String IS_READ;
	/** 公告 id */
	private String NOTICE_ID;
	/** 公告   时间*/
	private String NOTICE_CREATETIME;
	/** 公告  内容*/
	private String NOTICE_CONTENT;
	/**
	 * Returns the flag as text, so callers must test it with string comparison; null means it was
	 * never set.
	 */
	public String getIS_READ() {
		return IS_READ;
	}
	public void setIS_READ(String iS_READ) {
		IS_READ = iS_READ;
	}
	public String getNOTICE_ID() {
		return NOTICE_ID;
	}
	public void setNOTICE_ID(String nOTICE_ID) {
		NOTICE_ID = nOTICE_ID;
	}
	public String getNOTICE_CREATETIME() {
		return NOTICE_CREATETIME;
	}
	public void setNOTICE_CREATETIME(String nOTICE_CREATETIME) {
		NOTICE_CREATETIME = nOTICE_CREATETIME;
	}
	public String getNOTICE_CONTENT() {
		return NOTICE_CONTENT;
	}
	public void setNOTICE_CONTENT(String nOTICE_CONTENT) {
		NOTICE_CONTENT = nOTICE_CONTENT;
	}
	
}
