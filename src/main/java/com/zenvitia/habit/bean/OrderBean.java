/*
 * Bundles an order's number, amount and name as plain strings. The amount is not parsed, so any
 * arithmetic or formatting happens in the caller.
 */
package com.zenvitia.habit.bean;

public class OrderBean {
	private String ORDER_NO;
	private String ORDER_MONEY;
	private String ORDER_NAME;
	
	public String getORDER_NO() {
		return ORDER_NO;
	}
	public void setORDER_NO(String oRDER_NO) {
		ORDER_NO = oRDER_NO;
	}
	public String getORDER_MONEY() {
		return ORDER_MONEY;
	}
	public void setORDER_MONEY(String oRDER_MONEY) {
		ORDER_MONEY = oRDER_MONEY;
	}
	public String getORDER_NAME() {
		return ORDER_NAME;
	}
	public void setORDER_NAME(String oRDER_NAME) {
		ORDER_NAME = oRDER_NAME;
	}
	
}
