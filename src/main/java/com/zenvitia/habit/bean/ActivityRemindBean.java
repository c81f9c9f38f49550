/*
 * Holds one activity reminder: the user's activity ID, category and activity IDs, reward text,
 * picture and category order, each a String with its own getter and setter. It is Serializable,
 * and since every field is a String, a null value comes back as null after a round trip.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;

/**
 * 活动提示 Bean
 */
public class ActivityRemindBean implements Serializable{
	public String getUSER_ACTIVITY_ID() {
		return USER_ACTIVITY_ID;
	}

	/**
	 * 用户活动ID
	 */
	private String USER_ACTIVITY_ID;
	/**
	 * 活动分类ID
	 */
	private String ACTIVITY_CLASS_ID;
	public String getACTIVITY_CLASS_ID() {
		return ACTIVITY_CLASS_ID;
	}

	/**活动ID*/
	private String ACTIVITY_ID;
	public String getACTIVITY_ID() {
		return ACTIVITY_ID;
	}

	/**活动奖励*/
	private String REWARD;
	public String getREWARD() {
		return REWARD;
	}

	public String getREMIND_PIC() {
		return REMIND_PIC;
	}

	/**提示消息中显示的图片*/
	private String REMIND_PIC;
	/**活动分类排序*/
	private String ACTIVITY_ORDER;
	/**
	 * The order is text, so if it is sorted as strings, "10" comes before "9". Parse it to a
	 * number first to get numeric order.
	 */
	public String getACTIVITY_ORDER() {
		return ACTIVITY_ORDER;
	}

	public void setACTIVITY_CLASS_ID(String ACTIVITY_CLASS_ID) {
		this.ACTIVITY_CLASS_ID = ACTIVITY_CLASS_ID;
	}

	public void setACTIVITY_ID(String ACTIVITY_ID) {
		this.ACTIVITY_ID = ACTIVITY_ID;
	}

	public void setREWARD(String REWARD) {
		this.REWARD = REWARD;
	}

	public void setREMIND_PIC(String REMIND_PIC) {
		this.REMIND_PIC = REMIND_PIC;
	}

	public void setUSER_ACTIVITY_ID(String USER_ACTIVITY_ID) {
		this.USER_ACTIVITY_ID = USER_ACTIVITY_ID;
	}

	public void setACTIVITY_ORDER(String ACTIVITY_ORDER) {
		this.ACTIVITY_ORDER = ACTIVITY_ORDER;
	}
}
