/*
 * Holds a pca string with an int code, which defaults to 0 until set.
 */
package com.zenvitia.habit.bean;

public class PCABean {
	private String pca;
	private int code;
	public String getPca() {
		return pca;
	}

	public void setPca(String pca) {
		this.pca = pca;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}
}
