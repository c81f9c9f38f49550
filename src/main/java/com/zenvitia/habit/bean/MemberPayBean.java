/*
 * Pairs a user's info with a list of VIP price entries.
 */
package com.zenvitia.habit.bean;

import java.util.ArrayList;
import java.util.List;

public class MemberPayBean {
	private UserInfoBean USERINFO;
	/**
	 * Starts as an empty list, so getLIST is non-null until setLIST passes null.
	 */
	private List<VipPriceBean> LIST=new ArrayList<VipPriceBean>();
	
	public UserInfoBean getUSERINFO() {
		return USERINFO;
	}
	public void setUSERINFO(UserInfoBean uSERINFO) {
		USERINFO = uSERINFO;
	}
	public List<VipPriceBean> getLIST() {
		return LIST;
	}
	public void setLIST(List<VipPriceBean> lIST) {
		LIST = lIST;
	}
	
}
