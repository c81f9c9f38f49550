/*
 * Six string fields, each with a plain getter and setter pair. Nothing is validated or converted,
 * so ORDER_TIME keeps the text layout seen in the sample and ORDER_MONEY must be parsed before any
 * arithmetic.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;

/**
 * @FileName:com.zenvitia.habit.bean.ClassPaySuccessInfo.java
 * @Description: 支付成功返回实体
 */

public class ClassPaySuccessInfo  implements Serializable{

	/**
	 * CLASS_NAME : 家事家事算数2
	 * ORDER_TIME : 2016-09-22 16:19
	 * ORDER_PAY_TYPE : 2
	 * ORDER_NO : 熟悉 ..
	 * ORDER_MONEY : 行。。。
	 */
	private String USER_NICKNAME;
	private String CLASS_NAME;
	/**
	 * The sample value has minute precision with no seconds or zone, so turning it into a date
	 * needs a pattern matching that exact layout, such as yyyy-MM-dd HH:mm.
	 */
	private String ORDER_TIME;
	private String ORDER_PAY_TYPE;
	private String ORDER_NO;
	private String ORDER_MONEY;

	public String getUSER_NICKNAME() {
		return USER_NICKNAME;
	}

	public void setUSER_NICKNAME(String USER_NICKNAME) {
		this.USER_NICKNAME = USER_NICKNAME;
	}

	public String getCLASS_NAME() {
		return CLASS_NAME;
	}

	public void setCLASS_NAME(String CLASS_NAME) {
		this.CLASS_NAME = CLASS_NAME;
	}

	public String getORDER_TIME() {
		return ORDER_TIME;
	}

	public void setORDER_TIME(String ORDER_TIME) {
		this.ORDER_TIME = ORDER_TIME;
	}

	public String getORDER_PAY_TYPE() {
		return ORDER_PAY_TYPE;
	}

	public void setORDER_PAY_TYPE(String ORDER_PAY_TYPE) {
		this.ORDER_PAY_TYPE = ORDER_PAY_TYPE;
	}

	public String getORDER_NO() {
		return ORDER_NO;
	}

	public void setORDER_NO(String ORDER_NO) {
		this.ORDER_NO = ORDER_NO;
	}

	public String getORDER_MONEY() {
		return ORDER_MONEY;
	}

	public void setORDER_MONEY(String ORDER_MONEY) {
		this.ORDER_MONEY = ORDER_MONEY;
	}
}
