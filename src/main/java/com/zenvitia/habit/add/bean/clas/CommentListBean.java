/*
 * Pairs a text comment count with a list of CommentBean entries. The count is set on its own and
 * not taken from the list size, so the two can differ.
 */
package com.zenvitia.habit.add.bean.clas;

import java.util.List;

public class CommentListBean {

	private String COMMENTCOUNT;

	public String getCOMMENTCOUNT() {
		return COMMENTCOUNT;
	}

	public void setCOMMENTCOUNT(String COMMENTCOUNT) {
		this.COMMENTCOUNT = COMMENTCOUNT;
	}

	private List<CommentBean> COMMENTLIST;

	public List<CommentBean> getCOMMENTLIST() {
		return COMMENTLIST;
	}

	public void setCOMMENTLIST(List<CommentBean> COMMENTLIST) {
		this.COMMENTLIST = COMMENTLIST;
	}
}
