/*
 * Wraps a list of ClassRewardBean entries together with a ROLE string. Both are stored and read as
 * is, and LIST stays null until it is set.
 */
package com.zenvitia.habit.bean;

import java.util.List;

public class ClassRewardResponseBean {
	private String ROLE;
	private List<ClassRewardBean> LIST;

	public String getROLE() {
		return ROLE;
	}

	public void setROLE(String ROLE) {
		this.ROLE = ROLE;
	}

	public List<ClassRewardBean> getLIST() {
		return LIST;
	}

	public void setLIST(List<ClassRewardBean> LIST) {
		this.LIST = LIST;
	}
}
