/*
 * Holds the full detail of one order, all as strings: album fields, order number, time, status and
 * amounts, product fields, delivery contact and address, courier name and number, payment type and
 * freight. Album fields are read-only, since the class declares getters but no setters for them;
 * every other field has both. Amounts and counts are not parsed or combined here, so totals,
 * formatting and code lookups happen in the callers.
 */
package com.zenvitia.habit.bean;

/**
 * Unlike OrderInfo, this class does not implement Serializable, so Java object serialization
 * rejects its instances with NotSerializableException.
 */
public class OrderInfoDetailBean {
	/**
	 * The album group has no setters, so on an instance built with the declared methods alone
	 * every album getter returns null.
	 */
	private String ALBUM_ID;
	private String ALBUM_PRICE;// 原价
	private String ALBUM_HUAWEI_PRICE;// 华为价
	

	private String ALBUM_NAME;// 标题
	private String ALBUM_TYPE;
	
	
	private String ORDER_ID; // 订单id
	private String ORDER_NO; // 订单编号
	private String SHOW_TIME;// 下单时间
	private String ORDER_STATUS;// 订单状态（0:待付款1：已付款2 ：待发货3：待收货4：完成5:已取消）
	/**
	 * The order amount, freight and product amount are three separate strings; nothing here checks
	 * or computes how they relate.
	 */
	private String ORDER_MONEY;// 订单金额
	private String ORDER_INTEGRAL; // 订单积分
	private String ORDER_GOOD_NUM;// 商品数量
	private String PRODUCT_NAME;// 商品名称
	private String PRODUCT_PIC;// 商品图片路径
	private String PRODUCT_ID;// 商品ID
	private String USER_AREA;// 区域
	private String USER_ADDRESS;// 详细地址
	private String USER_NAME;// 用户名字
	private String USER_PHONE;// 用户电话
	private String ORDER_EXPRESS_NAME;// 邮寄快递名字
	private String ORDER_EXPRESS_NO;// 邮寄快递编号
	/**
	 * The pay type is a text code, so compare it as a string such as "1".
	 */
	private String ORDER_PAY_TYPE;// 支付类型 1微信 2支付宝 3华为
	private String EXPRESS_MONEY;// 运费
	private String PRODUCT_MONEY;// 商品支付金额
	public String getALBUM_ID() {
		return ALBUM_ID;
	}


	public String getALBUM_PRICE() {
		return ALBUM_PRICE;
	}


	public String getALBUM_HUAWEI_PRICE() {
		return ALBUM_HUAWEI_PRICE;
	}

	public String getALBUM_NAME() {
		return ALBUM_NAME;
	}


	public String getALBUM_TYPE() {
		return ALBUM_TYPE;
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
	/**
	 * Points for the order are kept apart from the money amount and stored as text.
	 */
	public String getORDER_INTEGRAL() {
		return ORDER_INTEGRAL;
	}
	public void setORDER_INTEGRAL(String oRDER_INTEGRAL) {
		ORDER_INTEGRAL = oRDER_INTEGRAL;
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
	/**
	 * Area and detailed address are separate strings, so the caller has to join them to form a
	 * full delivery address.
	 */
	public String getUSER_AREA() {
		return USER_AREA;
	}
	public void setUSER_AREA(String uSER_AREA) {
		USER_AREA = uSER_AREA;
	}
	public String getUSER_ADDRESS() {
		return USER_ADDRESS;
	}
	public void setUSER_ADDRESS(String uSER_ADDRESS) {
		USER_ADDRESS = uSER_ADDRESS;
	}
	public String getUSER_NAME() {
		return USER_NAME;
	}
	public void setUSER_NAME(String uSER_NAME) {
		USER_NAME = uSER_NAME;
	}
	public String getUSER_PHONE() {
		return USER_PHONE;
	}
	public void setUSER_PHONE(String uSER_PHONE) {
		USER_PHONE = uSER_PHONE;
	}
	public String getORDER_EXPRESS_NAME() {
		return ORDER_EXPRESS_NAME;
	}
	public void setORDER_EXPRESS_NAME(String oRDER_EXPRESS_NAME) {
		ORDER_EXPRESS_NAME = oRDER_EXPRESS_NAME;
	}
	public String getORDER_EXPRESS_NO() {
		return ORDER_EXPRESS_NO;
	}
	public void setORDER_EXPRESS_NO(String oRDER_EXPRESS_NO) {
		ORDER_EXPRESS_NO = oRDER_EXPRESS_NO;
	}
	public String getORDER_PAY_TYPE() {
		return ORDER_PAY_TYPE;
	}
	public void setORDER_PAY_TYPE(String oRDER_PAY_TYPE) {
		ORDER_PAY_TYPE = oRDER_PAY_TYPE;
	}
	public String getEXPRESS_MONEY() {
		return EXPRESS_MONEY;
	}
	public void setEXPRESS_MONEY(String eXPRESS_MONEY) {
		EXPRESS_MONEY = eXPRESS_MONEY;
	}
	public String getPRODUCT_MONEY() {
		return PRODUCT_MONEY;
	}
	public void setPRODUCT_MONEY(String pRODUCT_MONEY) {
		PRODUCT_MONEY = pRODUCT_MONEY;
	}
	
}
