/*
 * Represents one entry of an order list, pairing order fields (number, time, status and amount)
 * with the ordered product's name, picture, id and price, all as strings.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;

/**   订单列表**/
public class OrderInfo implements Serializable{
	private String ORDER_ID; //订单id
	private String ORDER_NO; //订单编号
	private String SHOW_TIME;// 下单时间
	/**
	 * The status code stays a string, so checks against its values must compare text such as "0",
	 * not integers.
	 */
	private String ORDER_STATUS;// 订单状态（0:待付款1：已付款2 ：待发货3：待收货4：完成5:已取消）
	private String ORDER_MONEY;// 订单金额
	private String ORDER_GOOD_NUM;// 商品数量
	private String PRODUCT_NAME;// 商品名称
	private String PRODUCT_PIC;// 商品图片路径
	private String PRODUCT_ID;// 商品ID
	private String PRODUCT_MONEY;// 商品价格
	
	/**
	 * The product price is exposed only through this getter; this class declares no setter for it.
	 */
	public String getPRODUCT_MONEY() {
		return PRODUCT_MONEY;
	}
	public String getORDER_ID() {
		return ORDER_ID;
	}
	public void setORDER_ID(String oRDER_ID) {
		ORDER_ID = oRDER_ID;
	}
	public String getORDER_NO() {
		return ORDER_NO;
	}
	public void setORDER_NO(String oRDER_NO) {
		ORDER_NO = oRDER_NO;
	}
	public String getSHOW_TIME() {
		return SHOW_TIME;
	}
	public void setSHOW_TIME(String sHOW_TIME) {
		SHOW_TIME = sHOW_TIME;
	}
	public String getORDER_STATUS() {
		return ORDER_STATUS;
	}
	public void setORDER_STATUS(String oRDER_STATUS) {
		ORDER_STATUS = oRDER_STATUS;
	}
	public String getORDER_MONEY() {
		return ORDER_MONEY;
	}
	public void setORDER_MONEY(String oRDER_MONEY) {
		ORDER_MONEY = oRDER_MONEY;
	}
	public String getORDER_GOOD_NUM() {
		return ORDER_GOOD_NUM;
	}
	public void setORDER_GOOD_NUM(String oRDER_GOOD_NUM) {
		ORDER_GOOD_NUM = oRDER_GOOD_NUM;
	}
	public String getPRODUCT_NAME() {
		return PRODUCT_NAME;
	}
	public void setPRODUCT_NAME(String pRODUCT_NAME) {
		PRODUCT_NAME = pRODUCT_NAME;
	}
	public String getPRODUCT_PIC() {
		return PRODUCT_PIC;
	}
	public void setPRODUCT_PIC(String pRODUCT_PIC) {
		PRODUCT_PIC = pRODUCT_PIC;
	}
	public String getPRODUCT_ID() {
		return PRODUCT_ID;
	}
	public void setPRODUCT_ID(String pRODUCT_ID) {
		PRODUCT_ID = pRODUCT_ID;
	}
	
}
