/*
 * Pairs a DAYTIME string with a list of OtherUserBean entries.
 */
package com.zenvitia.habit.bean;

import java.util.List;

public class OtherUserResponseBean {
	private String DAYTIME;
	private List<OtherUserBean> LIST;

	public String getDAYTIME() {
		return DAYTIME;
	}

	public void setDAYTIME(String dAYTIME) {
		DAYTIME = dAYTIME;
	}

	public List<OtherUserBean> getLIST() {
		return LIST;
	}

	/**
	 * Keeps the given list reference, so later changes to that list show through getLIST.
	 */
	public void setLIST(List<OtherUserBean> lIST) {
		LIST = lIST;
	}

}
