/*
 * Carries one app version record as five text fields, with getters, setters and a toString that
 * quotes each value.
 */
package com.zenvitia.habit.bean;

/**
 * 新版本信息的实体
 *
 */
public class NewVersionInfo {
	private String VID;
	private String VTYPE;
	/**
	 * A code held as text, so compare versions numerically after parsing: as strings "10" is less
	 * than "9".
	 */
	private String VCODE;
	private String VCONTENT;
	private String VURL;

	public String getVID() {
		return VID;
	}

	public void setVID(String vID) {
		VID = vID;
	}

	public String getVTYPE() {
		return VTYPE;
	}

	public void setVTYPE(String vTYPE) {
		VTYPE = vTYPE;
	}

	public String getVCODE() {
		return VCODE;
	}

	public void setVCODE(String vCODE) {
		VCODE = vCODE;
	}

	public String getVCONTENT() {
		return VCONTENT;
	}

	public void setVCONTENT(String vCONTENT) {
		VCONTENT = vCONTENT;
	}

	public String getVURL() {
		return VURL;
	}

	public void setVURL(String vURL) {
		VURL = vURL;
	}

	/**
	 * Null fields print as 'null' inside the quotes.
	 */
	@Override
	public String toString() {
		return "NewVersionInfo{" +
				"VID='" + VID + '\'' +
				", VTYPE='" + VTYPE + '\'' +
				", VCODE='" + VCODE + '\'' +
				", VCONTENT='" + VCONTENT + '\'' +
				", VURL='" + VURL + '\'' +
				'}';
	}
}
