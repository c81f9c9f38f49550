/*
 * Carries one reminder resource for a habit class as five text fields, each with a plain getter
 * and setter and no checks, so null or empty values pass through unchanged.
 */
package com.zenvitia.habit.bean;

public class MaximBean {
	private String	HABIT_REMIND_RESOURCE_ID;
	private String	HABIT_CLASS_ID;
	private String	HABIT_REMIND_RESOURCE_PHOTO; //习惯图片
	private String	HABIT_REMIND_RESOURCE_DESC;//箴言
	/**
	 * Kept as a string, so no time format is enforced here; callers parsing it must handle
	 * whatever text arrives.
	 */
	private String	HABIT_REMIND_RESOURCE_TIME;//时间
	
	public String getHABIT_REMIND_RESOURCE_ID() {
		return HABIT_REMIND_RESOURCE_ID;
	}
	public void setHABIT_REMIND_RESOURCE_ID(String hABIT_REMIND_RESOURCE_ID) {
		HABIT_REMIND_RESOURCE_ID = hABIT_REMIND_RESOURCE_ID;
	}
	public String getHABIT_CLASS_ID() {
		return HABIT_CLASS_ID;
	}
	public void setHABIT_CLASS_ID(String hABIT_CLASS_ID) {
		HABIT_CLASS_ID = hABIT_CLASS_ID;
	}
	public String getHABIT_REMIND_RESOURCE_PHOTO() {
		return HABIT_REMIND_RESOURCE_PHOTO;
	}
	public void setHABIT_REMIND_RESOURCE_PHOTO(String hABIT_REMIND_RESOURCE_PHOTO) {
		HABIT_REMIND_RESOURCE_PHOTO = hABIT_REMIND_RESOURCE_PHOTO;
	}
	public String getHABIT_REMIND_RESOURCE_DESC() {
		return HABIT_REMIND_RESOURCE_DESC;
	}
	public void setHABIT_REMIND_RESOURCE_DESC(String hABIT_REMIND_RESOURCE_DESC) {
		HABIT_REMIND_RESOURCE_DESC = hABIT_REMIND_RESOURCE_DESC;
	}
	public String getHABIT_REMIND_RESOURCE_TIME() {
		return HABIT_REMIND_RESOURCE_TIME;
	}
	public void setHABIT_REMIND_RESOURCE_TIME(String hABIT_REMIND_RESOURCE_TIME) {
		HABIT_REMIND_RESOURCE_TIME = hABIT_REMIND_RESOURCE_TIME;
	}
	
}
