/*
 * Wraps one article's comments: COMMENTCOUNT as a string and COMMENTLIST as CommentBean items,
 * both stored and returned unchanged.
 */
package com.zenvitia.habit.bean;

import java.util.List;

/**
 * @FileName:com.zenvitia.habit.bean.CommentListBean.java
 * @Description:人教APP内 文章外层评论实体
 */

public class CommentListBean {


	/**
	 * COMMENTCOUNT : 2
	 * COMMENTLIST : [{"HABIT_DEVELOP_COMMENT_ID":"7605aa1b-39c1-4a7d-ba30-53d8efa74679","COMMENT_USER":"604fd1eb-58d2-4d44-9afd-eec0cb375760","USER_HEADPHOTO":"Img/system/head/male.png","HABIT_DEVELOP_COMMENT_VALUE":"<body",
	 * "HABIT_DEVELOP_COMMENT_TIME":"2016-06-13 21:13:29",
	 * "HABIT_DEVELOP_COMMENT_PARENT":"0","RETURNPERSON":"",
	 * "USER_TYPE":"0"}]
	 */

	private String COMMENTCOUNT;
	/**
	 * Nothing in this class ties COMMENTCOUNT to the size of this list, and the sample shows a
	 * count of 2 next to a single listed comment. Use the list's own size when iterating.
	 */
	private List<CommentBean> COMMENTLIST;

	public String getCOMMENTCOUNT() {
		return COMMENTCOUNT;
	}

	public void setCOMMENTCOUNT(String COMMENTCOUNT) {
		this.COMMENTCOUNT = COMMENTCOUNT;
	}

	public List<CommentBean> getCOMMENTLIST() {
		return COMMENTLIST;
	}

	public void setCOMMENTLIST(List<CommentBean> COMMENTLIST) {
		this.COMMENTLIST = COMMENTLIST;
	}
}
