/*
 * Exposes two public string fields directly, with no accessors.
 */
package com.zenvitia.habit.bean;

public class ParentReturnPage {
	public String FLOWER_INTEGRAL; //进步值
	public String USER_INTEGRAL; //表现值
}
