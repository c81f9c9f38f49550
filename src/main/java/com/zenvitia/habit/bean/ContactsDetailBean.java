/*
 * Holds one message's type, content, time and recipient id. It reports TYPE as an int through
 * MyMultiItemEntity's getItemType.
 */
package com.zenvitia.habit.bean;

import android.text.TextUtils;

import com.zenvitia.habit.add.adapter.MyMultiItemEntity;

/**
 * @FileName:com.zenvitia.habit.bean.ContactsDetailBean.java
 */

public class ContactsDetailBean implements MyMultiItemEntity {

	@Override
	public int getItemType() {
		// A null or empty TYPE maps to 0, the text case. Any other value goes to Integer.valueOf,
		// so "2" returns 2, while a non-numeric value such as "x" throws NumberFormatException
		// instead of falling back.
		if (TextUtils.isEmpty(TYPE)) {
			return 0;
		} else {
			return Integer.valueOf(TYPE);
		}
	}
	private String TYPE;//消息类型，0是文本，1是图片，2是语音
	private String CONTENT;//语音或图片时为URL
	private String MCTIME;//消息时间
	private String MCID;//消息接收人的id

	public String getTYPE() {
		return TYPE;
	}

	public void setTYPE(String TYPE) {
		this.TYPE = TYPE;
	}

	public String getCONTENT() {
		return CONTENT;
	}

	public void setCONTENT(String CONTENT) {
		this.CONTENT = CONTENT;
	}

	public String getMCTIME() {
		return MCTIME;
	}

	public void setMCTIME(String MCTIME) {
		this.MCTIME = MCTIME;
	}

	public String getMCID() {
		return MCID;
	}

	public void setMCID(String MCID) {
		this.MCID = MCID;
	}
}
