/*
 * Groups two lists for one detail view: LIST holds rows of TIME, CONTENT and PIC, and LEAVE holds
 * leave records whose fields mirror KaoqinLeaveBean. Both nested types only hold Strings behind
 * getters and setters. The class does no parsing, sorting or validation, and its getters return
 * the same list objects that were set.
 */
package com.zenvitia.habit.bean;

import java.util.List;

public class KaoqinDetailBean {

	/**
	 * Either list stays null until its setter runs; callers that iterate must treat null and an
	 * empty list as separate states.
	 */
	private List<LISTBean> LIST;
	private List<LEAVEBean> LEAVE;
	public List<LISTBean> getLIST() {
		return LIST;
	}
	public void setLIST(List<LISTBean> LIST) {
		this.LIST = LIST;
	}
	public List<LEAVEBean> getLEAVE() {
		return LEAVE;
	}
	public void setLEAVE(List<LEAVEBean> LEAVE) {
		this.LEAVE = LEAVE;
	}




	/**
	 * Rows keep the order of the list they were set with; nothing here sorts them by TIME.
	 */
	public static class LISTBean {

		private String TIME;
		private String CONTENT;
		/**
		 * PIC is stored as text only; loading it or checking it is left to callers.
		 */
		private String PIC;

		public String getTIME() {
			return TIME;
		}

		public void setTIME(String TIME) {
			this.TIME = TIME;
		}

		public String getCONTENT() {
			return CONTENT;
		}

		public void setCONTENT(String CONTENT) {
			this.CONTENT = CONTENT;
		}

		public String getPIC() {
			return PIC;
		}

		public void setPIC(String PIC) {
			this.PIC = PIC;
		}
	}

	/**
	 * Has the same field names as KaoqinLeaveBean except LEAVE_ID, TIME, END and PARENT_PHONE, so
	 * copying a LEAVEBean field by field into a KaoqinLeaveBean leaves those four null.
	 */
	public static class LEAVEBean {

		private String USER_ID;
		/**
		 * LEAVE_DAY is text; totalling days over the LEAVE list means parsing each entry and
		 * guarding null, because Integer.parseInt(null) throws NumberFormatException.
		 */
		private String LEAVE_DAY;
		private String PARENT_ID;
		private String TEACHER_ID;
		private String LEAVE_TIME;
		private String LEAVE_START_TIME;
		/**
		 * The same-named fields in KaoqinLeaveBean carry comments listing code values for
		 * START_TYPE, END_TYPE, LEAVE_STATUS, LEAVE_REMARK and COME. Here those fields are
		 * unchecked Strings, so any value is accepted.
		 */
		private String START_TYPE;
		private String LEAVE_END_TIME;
		private String END_TYPE;
		private String LEAVE_STATUS;
		private String LEAVE_REMARK;
		private String LEAVE_REASON;
		private String LEAVE_REVIEW;
		private String TEACHER_NICKNAME;
		private String TEACHER;
		private String COME;
		private String USER_NICKNAME;
		private String USER_HEADPHOTO;

		public String getLEAVE_DAY() {
			return LEAVE_DAY;
		}

		public void setLEAVE_DAY(String LEAVE_DAY) {
			this.LEAVE_DAY = LEAVE_DAY;
		}

		public String getUSER_ID() {
			return USER_ID;
		}

		public void setUSER_ID(String USER_ID) {
			this.USER_ID = USER_ID;
		}

		public String getPARENT_ID() {
			return PARENT_ID;
		}

		public void setPARENT_ID(String PARENT_ID) {
			this.PARENT_ID = PARENT_ID;
		}

		public String getTEACHER_ID() {
			return TEACHER_ID;
		}

		public void setTEACHER_ID(String TEACHER_ID) {
			this.TEACHER_ID = TEACHER_ID;
		}

		public String getLEAVE_TIME() {
			return LEAVE_TIME;
		}

		public void setLEAVE_TIME(String LEAVE_TIME) {
			this.LEAVE_TIME = LEAVE_TIME;
		}

		public String getLEAVE_START_TIME() {
			return LEAVE_START_TIME;
		}

		public void setLEAVE_START_TIME(String LEAVE_START_TIME) {
			this.LEAVE_START_TIME = LEAVE_START_TIME;
		}

		public String getSTART_TYPE() {
			return START_TYPE;
		}

		public void setSTART_TYPE(String START_TYPE) {
			this.START_TYPE = START_TYPE;
		}

		public String getLEAVE_END_TIME() {
			return LEAVE_END_TIME;
		}

		public void setLEAVE_END_TIME(String LEAVE_END_TIME) {
			this.LEAVE_END_TIME = LEAVE_END_TIME;
		}

		public String getEND_TYPE() {
			return END_TYPE;
		}

		public void setEND_TYPE(String END_TYPE) {
			this.END_TYPE = END_TYPE;
		}

		public String getLEAVE_STATUS() {
			return LEAVE_STATUS;
		}

		public void setLEAVE_STATUS(String LEAVE_STATUS) {
			this.LEAVE_STATUS = LEAVE_STATUS;
		}

		public String getLEAVE_REASON() {
			return LEAVE_REASON;
		}

		public void setLEAVE_REASON(String LEAVE_REASON) {
			this.LEAVE_REASON = LEAVE_REASON;
		}

		public String getLEAVE_REVIEW() {
			return LEAVE_REVIEW;
		}

		public void setLEAVE_REVIEW(String LEAVE_REVIEW) {
			this.LEAVE_REVIEW = LEAVE_REVIEW;
		}

		public String getTEACHER_NICKNAME() {
			return TEACHER_NICKNAME;
		}

		public void setTEACHER_NICKNAME(String TEACHER_NICKNAME) {
			this.TEACHER_NICKNAME = TEACHER_NICKNAME;
		}

		public String getLEAVE_REMARK() {
			return LEAVE_REMARK;
		}

		public void setLEAVE_REMARK(String LEAVE_REMARK) {
			this.LEAVE_REMARK = LEAVE_REMARK;
		}

		public String getTEACHER() {
			return TEACHER;
		}

		public void setTEACHER(String TEACHER) {
			this.TEACHER = TEACHER;
		}

		public String getCOME() {
			return COME;
		}

		public void setCOME(String COME) {
			this.COME = COME;
		}

		public String getUSER_NICKNAME() {
			return USER_NICKNAME;
		}

		public void setUSER_NICKNAME(String USER_NICKNAME) {
			this.USER_NICKNAME = USER_NICKNAME;
		}

		public String getUSER_HEADPHOTO() {
			return USER_HEADPHOTO;
		}

		public void setUSER_HEADPHOTO(String USER_HEADPHOTO) {
			this.USER_HEADPHOTO = USER_HEADPHOTO;
		}
	}

}
