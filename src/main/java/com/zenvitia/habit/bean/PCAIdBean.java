/*
 * Holds province, city and area as three separate strings, with no validation or joining between
 * them.
 */
package com.zenvitia.habit.bean;

public class PCAIdBean {
	private String PROVINCE;// 省
	private String CITY;// 市
	private String AREA;// 区
	public String getPROVINCE() {
		return PROVINCE;
	}
	public void setPROVINCE(String pROVINCE) {
		PROVINCE = pROVINCE;
	}
	public String getCITY() {
		return CITY;
	}
	public void setCITY(String cITY) {
		CITY = cITY;
	}
	public String getAREA() {
		return AREA;
	}
	public void setAREA(String aREA) {
		AREA = aREA;
	}
	
	
	
}
