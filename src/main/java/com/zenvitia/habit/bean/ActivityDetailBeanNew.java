/*
 * Carries a newer, read-only view of one activity: share text and link, rules, latest message,
 * status codes, participant count, the user's earlier activities and a list of
 * ClassIndexBean.DEVELOPLISTBean entries. It declares getters only, so outside code can read its
 * fields but never set them. They stay null unless written by reflection.
 */
package com.zenvitia.habit.bean;

import com.zenvitia.habit.add.bean.clas.ClassIndexBean;

import java.io.Serializable;
import java.util.List;

/** 活动详情 */
public class ActivityDetailBeanNew implements Serializable {

	public String getACTIVITY_SHARE_CONTENT() {
		return ACTIVITY_SHARE_CONTENT;
	}

	/** 活动分享内容 */
	private String ACTIVITY_SHARE_CONTENT;
	/** 活动分享路径 */
	private String ACTIVITY_SHARE_URL;

	public String getACTIVITY_SHARE_URL() {
		return ACTIVITY_SHARE_URL;
	}

	/** 用户以前打卡的记录 */
	private List<HistoryActivityBean> ACTIVITY_HISTORY;

	public List<HistoryActivityBean> getACTIVITY_HISTORY() {
		return ACTIVITY_HISTORY;
	}

	/**
	 * A non-static inner class, so each instance holds a hidden reference to its enclosing
	 * ActivityDetailBeanNew, and creating one needs an outer instance. Serializing an instance
	 * also serializes that enclosing object.
	 */
	public class HistoryActivityBean implements Serializable {
		public String getACTIVITY_ID() {
			return ACTIVITY_ID;
		}

		public String getACTIVITY_CLASS_ID() {
			return ACTIVITY_CLASS_ID;
		}

		public String getACTIVITY_NAME() {
			return ACTIVITY_NAME;
		}

		/** 活动id */
		private String ACTIVITY_ID;
		/** 活动分类ID 跳转时需求 */
		private String ACTIVITY_CLASS_ID;
		/** 活动名称 */
		private String ACTIVITY_NAME;
	}

	public String getHABIT_RECORD_ID() {
		return HABIT_RECORD_ID;
	}

	private String HABIT_RECORD_ID;
	public String getACTIVITY_DYNAMIC_NUM() {
		return ACTIVITY_DYNAMIC_NUM;
	}

	/** 动态数量 */
	private String ACTIVITY_DYNAMIC_NUM;

	public String getACTIVITY_ID() {
		return ACTIVITY_ID;
	}

	/** 活动id */
	private String ACTIVITY_ID;
	/** 活动名称 */
	private String ACTIVITY_NAME;

	public String getACTIVITY_NAME() {
		return ACTIVITY_NAME;
	}

	public String getACTIVITY_CLASS_ID() {
		return ACTIVITY_CLASS_ID;
	}

	public String getACTIVITY_CLASS_NAME() {
		return ACTIVITY_CLASS_NAME;
	}

	public String getACTIVITY_PIC() {
		return ACTIVITY_PIC;
	}

	public String getACTIVITY_RULE_DETAIL() {
		return ACTIVITY_RULE_DETAIL;
	}

	public String getACTIVITY_MESSAGE_ID() {
		return ACTIVITY_MESSAGE_ID;
	}

	public String getACTIVITY_MESSAGE_TITLE() {
		return ACTIVITY_MESSAGE_TITLE;
	}

	public String getACTIVITY_MESSAGE_DETAIL() {
		return ACTIVITY_MESSAGE_DETAIL;
	}

	/** 活动分类ID */
	private String ACTIVITY_CLASS_ID;
	/** 活动分类名称 */
	private String ACTIVITY_CLASS_NAME;
	/** 活动图标 */
	private String ACTIVITY_PIC;
	/** 活动规则 */
	private String ACTIVITY_RULE_DETAIL;
	/** 活动消息id */
	private String ACTIVITY_MESSAGE_ID;
	/** 活动消息标题 */
	private String ACTIVITY_MESSAGE_TITLE;
	/** 活动消息内容 */
	private String ACTIVITY_MESSAGE_DETAIL;

	/**
	 * Here ACTIVITY_DETAIL is a single String, while ActivityDetailBean keeps a field of the same
	 * name as a List<String>, so the two can't be assigned to each other.
	 */
	public String getACTIVITY_DETAIL() {
		return ACTIVITY_DETAIL;
	}

	private String ACTIVITY_DETAIL;

	/** 活动状态,1:已经存在 2:准点活动 3:已过期(参加过赠送树的)4：已过期 */
	private String ACTIVITY_STATUS;

	/**
	 * The documented codes run from 1 to 4 and differ from ActivityDetailBean's 0 to 2, so read a
	 * value only with this class's meanings.
	 */
	public String getACTIVITY_STATUS() {
		return ACTIVITY_STATUS;
	}

	/** 1,报名未参加2，报名已参加 3,未报名 */
	private String ACTIVITY_USER_STATUS;

	public String getACTIVITY_USER_STATUS() {
		return ACTIVITY_USER_STATUS;
	}

	public String getACTIVITY_NUM() {
		return ACTIVITY_NUM;
	}

	/** 活动下参加习惯人数 */
	private String ACTIVITY_NUM;

	/** 活动下完成的习惯全部树集合 */
	private List<ClassIndexBean.DEVELOPLISTBean> DEVELOPLIST;

	public List<ClassIndexBean.DEVELOPLISTBean> getDEVELOPLIST() {
		return DEVELOPLIST;
	}
}
