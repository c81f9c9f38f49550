/*
 * Describes one album through eight string fields that are read through getters only. The class
 * never assigns them, so each getter returns null unless something outside this class sets the
 * field.
 */
package com.zenvitia.habit.bean;

/**
 * @FileName:com.zenvitia.habit.bean.CollectVideoResultBean.java
 */

public class CollectVideoResultBean {

	private String ALBUM_ID;//专辑id
	private String ALBUM_NAME;//专辑名称
	private String ALBUM_PIC;//封面图片
	/**
	 * The example in the comment uses four-digit segments joined by hyphens, so splitting on "-"
	 * yields one tree level per element.
	 */
	private String ALBUM_STUDY;//视频完整目录树0001-0002-0003
	private String ALBUM_REMARK;//专辑介绍
	private String ALBUM_SOURCE;//专辑来源（人教初中双语，构造初中双语）
	private String IS_UPDATE;//导航是否更新的标记
	private String ALBUM_TYPE;//专辑类型，1：中文，2：英文，3：中英混合


	public String getALBUM_ID() {
		return ALBUM_ID;
	}


	public String getALBUM_NAME() {
		return ALBUM_NAME;
	}

	public String getALBUM_PIC() {
		return ALBUM_PIC;
	}


	public String getALBUM_STUDY() {
		return ALBUM_STUDY;
	}


	public String getALBUM_REMARK() {
		return ALBUM_REMARK;
	}


	public String getALBUM_SOURCE() {
		return ALBUM_SOURCE;
	}


	public String getIS_UPDATE() {
		return IS_UPDATE;
	}


	public String getALBUM_TYPE() {
		return ALBUM_TYPE;
	}
}
