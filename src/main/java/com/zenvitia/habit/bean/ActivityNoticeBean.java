/*
 * Holds the fields of one activity notice: message ID, title, time, activity ID, picture and text.
 * Only getters exist, so code outside the class can't fill it, and each field stays null unless
 * set by reflection.
 */
package com.zenvitia.habit.bean;

/**用户参与活动提示Bean*/
public class ActivityNoticeBean {
	
	public String getACTIVITY_MESSAGE_ID() {
		return ACTIVITY_MESSAGE_ID;
	}
	/**消息ID*/
	private String ACTIVITY_MESSAGE_ID;
	/**活动提示标题*/
	private String ACTIVITY_TITLE;
	public String getACTIVITY_TITLE() {
		return ACTIVITY_TITLE;
	}
	public String getACTIVITY_TIME() {
		return ACTIVITY_TIME;
	}
	public String getACTIVITY_ID() {
		return ACTIVITY_ID;
	}
	public String getACTIVITY_PIC() {
		return ACTIVITY_PIC;
	}
	public String getACTIVITY_DETAIL() {
		return ACTIVITY_DETAIL;
	}
	/**活动提示时间*/
	private String ACTIVITY_TIME;
	/**活动ID*/
	private String ACTIVITY_ID;
	/**活动头像*/
	private String ACTIVITY_PIC;
	/**活动内容*/
	private String ACTIVITY_DETAIL;
}
