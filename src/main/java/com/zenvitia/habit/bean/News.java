/*
 * Describes one entry on the message page: read status, type codes, time, content and remarks,
 * plus ids for a circle, an activity or a friend post that the entry refers to. All values are
 * strings with plain setters listed before the getters, and no field is checked or derived from
 * another.
 */
package com.zenvitia.habit.bean;

/**
 * 消息页面消息bean
 *
 */
public class News {

	private String USER_MESSAGE_ID;// 1 用户消息id
	private String USER_ID;// 2 用户ID
	/**
	 * Compare with "0".equals or "1".equals; a null status matches neither.
	 */
	private String USER_MESSAGE_STATUS;// 3 用户是否读过, 0 未读，1已读
	private String MESSAGE_DESC;// 9 消息描述
	/**
	 * Type codes keep their leading zeros as text, so "002" and "2" are different values.
	 */
	private String MESSAGE_TYPE;// 10 消息类型，002：圈子消息 005：日常监督消息
	/**
	 * A timestamp as text; parse it to a long before comparing or formatting.
	 */
	private String MESSAGE_TIME;// 11 消息发送时间(时间戳)
	private String MESSAGE_CONTENT;// 12 消息内容
	private String MESSAGE_REMARKS;// 13 消息备注（如：圈子链接）
	/**
	 * Codes "01" to "05" are text with leading zeros, matched exactly like MESSAGE_TYPE.
	 */
	private String CONTENT_TYPE;// 14 圈子消息类型，01：点赞 02：评论 03：接受加入圈子 04：拒绝加入 05：踢出圈
	// 活动消息
	private String CIRCLE_ID;// 圈子ID
	/**
	 * A list position held as text; parse it before using it as an index.
	 */
	private String CIRCLE_INDEX;// 圈子在圈子列表中的位置
	private String ACTIVITY_ID;// 活动ID
	private String ACTIVITY_STATUS;//活动状态 0.未补充证据 1.已补充证据

	private String FIND_ID;// 好友动态Id
	private String FIND_TYPE;//状态 2为点赞 1为评论

	public void setUSER_MESSAGE_ID(String uSER_MESSAGE_ID) {
		USER_MESSAGE_ID = uSER_MESSAGE_ID;
	}
	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}

	public void setUSER_MESSAGE_STATUS(String uSER_MESSAGE_STATUS) {
		USER_MESSAGE_STATUS = uSER_MESSAGE_STATUS;
	}

	public void setMESSAGE_DESC(String mESSAGE_DESC) {
		MESSAGE_DESC = mESSAGE_DESC;
	}

	public void setMESSAGE_TYPE(String mESSAGE_TYPE) {
		MESSAGE_TYPE = mESSAGE_TYPE;
	}

	public void setMESSAGE_TIME(String mESSAGE_TIME) {
		MESSAGE_TIME = mESSAGE_TIME;
	}

	public void setMESSAGE_CONTENT(String mESSAGE_CONTENT) {
		MESSAGE_CONTENT = mESSAGE_CONTENT;
	}

	public void setMESSAGE_REMARKS(String mESSAGE_REMARKS) {
		MESSAGE_REMARKS = mESSAGE_REMARKS;
	}

	public void setCONTENT_TYPE(String cONTENT_TYPE) {
		CONTENT_TYPE = cONTENT_TYPE;
	}

	public void setCIRCLE_ID(String cIRCLE_ID) {
		CIRCLE_ID = cIRCLE_ID;
	}

	public void setCIRCLE_INDEX(String cIRCLE_INDEX) {
		CIRCLE_INDEX = cIRCLE_INDEX;
	}

	public void setACTIVITY_ID(String aCTIVITY_ID) {
		ACTIVITY_ID = aCTIVITY_ID;
	}

	public void setACTIVITY_STATUS(String aCTIVITY_STATUS) {
		ACTIVITY_STATUS = aCTIVITY_STATUS;
	}

	/**
	 * The parameter has the field's own name, so this. is required for the assignment to reach the
	 * field; setFIND_TYPE relies on the same.
	 */
	public void setFIND_ID(String FIND_ID) {
		this.FIND_ID = FIND_ID;
	}
	public void setFIND_TYPE(String FIND_TYPE) {
		this.FIND_TYPE = FIND_TYPE;
	}

	public String getUSER_MESSAGE_ID() {
		return USER_MESSAGE_ID;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public String getUSER_MESSAGE_STATUS() {
		return USER_MESSAGE_STATUS;
	}

	public String getMESSAGE_DESC() {
		return MESSAGE_DESC;
	}

	public String getMESSAGE_TYPE() {
		return MESSAGE_TYPE;
	}

	public String getMESSAGE_TIME() {
		return MESSAGE_TIME;
	}

	public String getMESSAGE_CONTENT() {
		return MESSAGE_CONTENT;
	}

	public String getMESSAGE_REMARKS() {
		return MESSAGE_REMARKS;
	}

	public String getCONTENT_TYPE() {
		return CONTENT_TYPE;
	}

	public String getCIRCLE_ID() {
		return CIRCLE_ID;
	}

	public String getCIRCLE_INDEX() {
		return CIRCLE_INDEX;
	}

	public String getACTIVITY_ID() {
		return ACTIVITY_ID;
	}

	public String getACTIVITY_STATUS() {
		return ACTIVITY_STATUS;
	}
	public String getFIND_ID() {
		return FIND_ID;
	}

	public String getFIND_TYPE() {
		return FIND_TYPE;
	}
}
