/*
 * Holds one leave record as 22 String fields, each with its own getter and setter. The fields
 * cover the student, parent and teacher IDs, start and end times with their part-of-day types,
 * status, reason, review and display data. No method reads any field other than its own, so the
 * class enforces none of the code ranges listed in the field comments and keeps no link between
 * related fields.
 */
package com.zenvitia.habit.bean;

public class KaoqinLeaveBean {

	private String LEAVE_ID;    // 请假记录ID号
	private String USER_ID;		// 学生ID号
	private String PARENT_ID;   // 家长（打卡人）ID
	/**
	 * Text, not a number; parse it and guard null before doing any arithmetic with it.
	 */
	private String LEAVE_DAY;	// 请假天数
	private String TEACHER_ID;  // 老师ID号
	private String LEAVE_TIME;  // 请假时间
	/**
	 * TIME and LEAVE_TIME are separate fields. setTIME does not change LEAVE_TIME, and
	 * setLEAVE_TIME does not change TIME, so code that fills one and reads the other gets null.
	 */
	private String TIME;		// 请假时间
	private String LEAVE_START_TIME; // 请假开始时间
	/**
	 * START_TYPE and END_TYPE, together with the start and end time fields, describe the span;
	 * nothing here checks that the end comes after the start.
	 */
	private String START_TYPE;  // 1.上午 2.下午 3.晚上
	/**
	 * END and LEAVE_END_TIME are also independent of each other; a caller must read whichever one
	 * the data source filled.
	 */
	private String END;		    // 请假结束时间
	private String LEAVE_END_TIME;// 请假结束时间
	private String END_TYPE;	// 1.上午 2.下午 3.晚上
	/**
	 * Status is a String, so compare it with equals against "1" to "4"; a value outside that list
	 * is stored without any error.
	 */
	private String LEAVE_STATUS;// 请假状态 ：1.审核中 2:已批准  3.未批准 4.超时撤销
	private String LEAVE_REMARK; // 1.全天 2.半天
	private String LEAVE_REASON; // 请假理由
	private String LEAVE_REVIEW; // 老师批复/打回理由
	private String TEACHER_NICKNAME; // 老师昵称
	private String TEACHER; 	// 老师姓名
	/**
	 * No enum or constant is defined for these codes, so callers can only match them with String
	 * equals, and an unknown code passes through unchanged.
	 */
	private String COME; 		// 1：已到 2：未到 3：已离园 4：请假 5：代请假 6：微信准点 7：表扬 8：批评 9：公告
	private String USER_NICKNAME; // 昵称
	private String USER_HEADPHOTO;// 头像
	private String PARENT_PHONE;// 家长电话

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

	public String getTIME() {
		return TIME;
	}

	public void setTIME(String TIME) {
		this.TIME = TIME;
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

	public String getEND() {
		return END;
	}

	public void setEND(String END) {
		this.END = END;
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

	public String getLEAVE_REMARK() {
		return LEAVE_REMARK;
	}

	public void setLEAVE_REMARK(String LEAVE_REMARK) {
		this.LEAVE_REMARK = LEAVE_REMARK;
	}

	public String getLEAVE_REASON() {
		return LEAVE_REASON;
	}

	public void setLEAVE_REASON(String LEAVE_REASON) {
		this.LEAVE_REASON = LEAVE_REASON;
	}

	public String getTEACHER_NICKNAME() {
		return TEACHER_NICKNAME;
	}

	public void setTEACHER_NICKNAME(String TEACHER_NICKNAME) {
		this.TEACHER_NICKNAME = TEACHER_NICKNAME;
	}

	public String getLEAVE_ID() {
		return LEAVE_ID;
	}

	public void setLEAVE_ID(String LEAVE_ID) {
		this.LEAVE_ID = LEAVE_ID;
	}

	public String getLEAVE_REVIEW() {
		return LEAVE_REVIEW;
	}

	public void setLEAVE_REVIEW(String LEAVE_REVIEW) {
		this.LEAVE_REVIEW = LEAVE_REVIEW;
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

	public String getPARENT_PHONE() {
		return PARENT_PHONE;
	}

	public void setPARENT_PHONE(String PARENT_PHONE) {
		this.PARENT_PHONE = PARENT_PHONE;
	}
}
