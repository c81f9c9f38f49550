/*
 * Holds one class's payment settings as plain text fields, each behind a getter and setter pair
 * that stores and returns the value untouched, so every getter returns null until its setter has
 * been called. Nothing is checked, converted or defaulted. The class is Serializable and declares
 * no serialVersionUID, so the runtime derives one from the field list. Adding, removing or
 * retyping a field changes that value, and a copy serialized before the change then fails to read
 * back. toString gives a readable dump for logging.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;

/**
 * @Description: 班级支付实体
 */

public class ClassPayInfo implements Serializable {


	private String HUAWEI_MONEY;
	private String NOTICES;
	private String NOTICES_DAY;
	private String BANGDAN;


	public String getHUAWEI_MONEY() {
		return HUAWEI_MONEY;
	}

	public void setHUAWEI_MONEY(String HUAWEI_MONEY) {
		this.HUAWEI_MONEY = HUAWEI_MONEY;
	}

	public String getNOTICES() {
		return NOTICES;
	}

	public void setNOTICES(String NOTICES) {
		this.NOTICES = NOTICES;
	}

	public String getNOTICES_DAY() {
		return NOTICES_DAY;
	}

	public void setNOTICES_DAY(String NOTICES_DAY) {
		this.NOTICES_DAY = NOTICES_DAY;
	}

	public String getBANGDAN() {
		return BANGDAN;
	}

	public void setBANGDAN(String BANGDAN) {
		this.BANGDAN = BANGDAN;
	}

	/**
	 * BANGDAN : 0
	 * CLASS_NAME : 家事家事英语1
	 * DIANPING : 1
	 * END : 22
	 * FATIE : 1
	 * FLAG : 1
	 * LIAOTIAN : 1
	 * MONEY : 100
	 * PAY_METHOD : 1
	 * SERVICE_CONTENT : qwertyqwetryertry
	 * SIGN : 创先逐优
	 * START : 17
	 * WORK : 1
	 * XIANGCE : 1
	 */
	private String CLASS_NAME;
	private String DIANPING;
	private String END;
	private String FATIE;
	private String FLAG;
	private String LIAOTIAN;
	/**
	 * Amounts, hours and flags all stay strings, so a caller doing arithmetic must parse them
	 * first. For the sample, Integer.parseInt(getMONEY()) gives 100, while a null or empty value
	 * throws NumberFormatException.
	 */
	private String MONEY;
	private String PAY_METHOD;
	private String SERVICE_CONTENT;
	private String SIGN;
	/**
	 * START and END in the sample are 17 and 22, but as strings they compare lexically, so "9"
	 * sorts after "17" unless both are parsed to numbers first.
	 */
	private String START;
	private String WORK;
	private String XIANGCE;

	public String getCLASS_NAME() {
		return CLASS_NAME;
	}

	public void setCLASS_NAME(String CLASS_NAME) {
		this.CLASS_NAME = CLASS_NAME;
	}

	public String getDIANPING() {
		return DIANPING;
	}

	public void setDIANPING(String DIANPING) {
		this.DIANPING = DIANPING;
	}

	public String getEND() {
		return END;
	}

	public void setEND(String END) {
		this.END = END;
	}

	public String getFATIE() {
		return FATIE;
	}

	public void setFATIE(String FATIE) {
		this.FATIE = FATIE;
	}

	public String getFLAG() {
		return FLAG;
	}

	public void setFLAG(String FLAG) {
		this.FLAG = FLAG;
	}

	public String getLIAOTIAN() {
		return LIAOTIAN;
	}

	public void setLIAOTIAN(String LIAOTIAN) {
		this.LIAOTIAN = LIAOTIAN;
	}

	public String getMONEY() {
		return MONEY;
	}

	public void setMONEY(String MONEY) {
		this.MONEY = MONEY;
	}

	public String getPAY_METHOD() {
		return PAY_METHOD;
	}

	public void setPAY_METHOD(String PAY_METHOD) {
		this.PAY_METHOD = PAY_METHOD;
	}

	public String getSERVICE_CONTENT() {
		return SERVICE_CONTENT;
	}

	public void setSERVICE_CONTENT(String SERVICE_CONTENT) {
		this.SERVICE_CONTENT = SERVICE_CONTENT;
	}

	public String getSIGN() {
		return SIGN;
	}

	public void setSIGN(String SIGN) {
		this.SIGN = SIGN;
	}

	public String getSTART() {
		return START;
	}

	public void setSTART(String START) {
		this.START = START;
	}

	public String getWORK() {
		return WORK;
	}

	public void setWORK(String WORK) {
		this.WORK = WORK;
	}

	public String getXIANGCE() {
		return XIANGCE;
	}

	public void setXIANGCE(String XIANGCE) {
		this.XIANGCE = XIANGCE;
	}

	@Override
	public String toString() {
		// Prints fourteen of the seventeen fields in a fixed order, beginning with START, END and
		// MONEY. HUAWEI_MONEY, NOTICES and NOTICES_DAY are not included, and any unset field
		// appears as the text null, as in ClassPayInfo{START='17', END='22', ...}.
		return "ClassPayInfo{" +
				"START='" + START + '\'' +
				", END='" + END + '\'' +
				", MONEY='" + MONEY + '\'' +
				", CLASS_NAME='" + CLASS_NAME + '\'' +
				", SERVICE_CONTENT='" + SERVICE_CONTENT + '\'' +
				", SIGN='" + SIGN + '\'' +
				", FLAG='" + FLAG + '\'' +
				", BANGDAN='" + BANGDAN + '\'' +
				", LIAOTIAN='" + LIAOTIAN + '\'' +
				", DIANPING='" + DIANPING + '\'' +
				", XIANGCE='" + XIANGCE + '\'' +
				", FATIE='" + FATIE + '\'' +
				", WORK='" + WORK + '\'' +
				", PAY_METHOD='" + PAY_METHOD + '\'' +
				'}';
	}

}
