/*
 * Wraps collected articles as two counters kept as strings plus a list of FaxianArticleBean items.
 * Only getters exist and nothing in this class assigns the fields, so each holds whatever is set
 * from outside, or null.
 */
package com.zenvitia.habit.bean;

import java.util.List;

/**
 * @FileName:com.zenvitia.habit.bean.CollectArticleResultBean.java
 * @Description: 我的收藏内 文章 外层封装
 */

public class CollectArticleResultBean {


	/**
	 * FILECOUNT : 9
	 * VIDEOCOUNT : 12
	 * LIST : [{"ARTICLE_CONTENT":"Preliminary (C) Paper 1 &amp; 2","ARTICLE_TITLE":"HughSchool-Spring2012","ARTICLE_REMARK":"EMJS","ARTICLE_SOURCE":"知名教育学者","ARTICLE_TIME":"2016-05-05 00:00","ARTICLE_ID":"35d140c2-f863-4c10-9148-8a28681530b5","CLASS_COUNT":3}]
	 */

	private String FILECOUNT;
	private String VIDEOCOUNT;
	private List<FaxianArticleBean> LIST;

	public String getFILECOUNT() {
		return FILECOUNT;
	}


	public String getVIDEOCOUNT() {
		return VIDEOCOUNT;
	}


	public List<FaxianArticleBean> getLIST() {
		return LIST;
	}


}
