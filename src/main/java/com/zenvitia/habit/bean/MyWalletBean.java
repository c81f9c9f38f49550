/*
 * Holds one wallet entry or trade record as text fields plus two list-position flags, with a plain
 * getter and setter for each. Amounts, codes and times are all strings, so callers parse them
 * before arithmetic and compare codes with equals. The class is Serializable without a declared
 * serialVersionUID, so changing its fields changes the derived id and breaks reading older
 * serialized copies.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;

/**
 * 钱包
 *
 */
public class MyWalletBean implements Serializable{
	/**
	 * Holds the code as a string, so "0" must be matched with equals; unknown codes pass through
	 * untouched.
	 */
	private String TRADE_WAY;// 0 支付宝 1微信...
	/**
	 * Amounts are text; parse them, for example with BigDecimal, before summing, since "1.5" + "2"
	 * as strings concatenates to "1.52".
	 */
	private String TRADE_MONEY;
	private String USER_MONEY;
	private String TRADE_STATUS;
	private String PAY_PASSWORD;//支付密码
	private String TRADE_REASON;//审核不通过的理由
	
	private String CHECK_TIME;//审核时间

	/**
	 * Both flags are primitives that start false and change only through setHeader and setFooter.
	 */
	private boolean isHeader;
	private boolean isFooter;
	
	private String TRADE_ID;
	private String TRADE_TYPE;//交易类型，0-星币，1-现金
	private String TRADE_TYPE_VALUE;//交易类型，0-充值，1-提现 2.活动点赞,3.小助手点赞
	private String TRADE_USER_ID;
	private String TRADE_TITLE;
	private String TRADE_TIME;//time
	private String TRADE_INCOME;// 0 支付 1收入
	private String CURRENT_MONEY;

	public String getTRADE_ID() {
		return TRADE_ID;
	}

	public void setTRADE_ID(String tRADE_ID) {
		TRADE_ID = tRADE_ID;
	}

	public String getTRADE_TYPE() {
		return TRADE_TYPE;
	}

	public void setTRADE_TYPE(String tRADE_TYPE) {
		TRADE_TYPE = tRADE_TYPE;
	}

	public String getTRADE_TYPE_VALUE() {
		return TRADE_TYPE_VALUE;
	}

	public void setTRADE_TYPE_VALUE(String tRADE_TYPE_VALUE) {
		TRADE_TYPE_VALUE = tRADE_TYPE_VALUE;
	}

	public String getTRADE_USER_ID() {
		return TRADE_USER_ID;
	}

	public void setTRADE_USER_ID(String tRADE_USER_ID) {
		TRADE_USER_ID = tRADE_USER_ID;
	}

	public String getTRADE_TITLE() {
		return TRADE_TITLE;
	}

	public void setTRADE_TITLE(String tRADE_TITLE) {
		TRADE_TITLE = tRADE_TITLE;
	}

	public String getTRADE_MONEY() {
		return TRADE_MONEY;
	}

	public void setTRADE_MONEY(String tRADE_MONEY) {
		TRADE_MONEY = tRADE_MONEY;
	}

	public String getTRADE_TIME() {
		return TRADE_TIME;
	}

	public void setTRADE_TIME(String tRADE_TIME) {
		TRADE_TIME = tRADE_TIME;
	}

	public String getTRADE_INCOME() {
		return TRADE_INCOME;
	}

	public void setTRADE_INCOME(String tRADE_INCOME) {
		TRADE_INCOME = tRADE_INCOME;
	}

	public String getTRADE_WAY() {
		return TRADE_WAY;
	}

	public void setTRADE_WAY(String tRADE_WAY) {
		TRADE_WAY = tRADE_WAY;
	}

	public String getCURRENT_MONEY() {
		return CURRENT_MONEY;
	}

	public void setCURRENT_MONEY(String cURRENT_MONEY) {
		CURRENT_MONEY = cURRENT_MONEY;
	}

	public String getUSER_MONEY() {
		return USER_MONEY;
	}

	public void setUSER_MONEY(String uSER_MONEY) {
		USER_MONEY = uSER_MONEY;
	}

	public String getTRADE_STATUS() {
		return TRADE_STATUS;
	}

	public void setTRADE_STATUS(String tRADE_STATUS) {
		TRADE_STATUS = tRADE_STATUS;
	}

	public String getPAY_PASSWORD() {
		return PAY_PASSWORD;
	}

	public void setPAY_PASSWORD(String pAY_PASSWORD) {
		PAY_PASSWORD = pAY_PASSWORD;
	}

	public boolean isHeader() {
		return isHeader;
	}

	/**
	 * The parameter shares the field's name, so this. is what writes the field; without it the
	 * assignment would only change the parameter, and setFooter relies on the same.
	 */
	public void setHeader(boolean isHeader) {
		this.isHeader = isHeader;
	}

	public boolean isFooter() {
		return isFooter;
	}

	public void setFooter(boolean isFooter) {
		this.isFooter = isFooter;
	}

	public String getTRADE_REASON() {
		return TRADE_REASON;
	}

	public void setTRADE_REASON(String tRADE_REASON) {
		TRADE_REASON = tRADE_REASON;
	}

	public String getCHECK_TIME() {
		return CHECK_TIME;
	}

	public void setCHECK_TIME(String cHECK_TIME) {
		CHECK_TIME = cHECK_TIME;
	}
	
}
