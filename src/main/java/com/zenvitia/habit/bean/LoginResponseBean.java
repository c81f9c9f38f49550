/*
 * Groups the parts of one login reply into a single object: PARENT, USER and ADDRESS values, a
 * list of award records, a list of habit records and a plain string list, each read and replaced
 * through its own getter and setter.
 */
package com.zenvitia.habit.bean;

import java.util.List;

public class LoginResponseBean {
	private RegisterReturnValue PARENT;
	private UserBean2 USER;
	private PCAIdBean ADDRESS;
	private List<JiangLi> AWARDLIST;
	public RegisterReturnValue getPARENT() {
		return PARENT;
	}
	public void setPARENT(RegisterReturnValue pARENT) {
		PARENT = pARENT;
	}
	public UserBean2 getUSER() {
		return USER;
	}
	public void setUSER(UserBean2 uSER) {
		USER = uSER;
	}

	public PCAIdBean getADDRESS() {
		return ADDRESS;
	}


	public List<JiangLi> getAWARDLIST() {
		return AWARDLIST;
	}

	public void setAWARDLIST(List<JiangLi> AWARDLIST) {
		this.AWARDLIST = AWARDLIST;
	}

	public void setADDRESS(PCAIdBean aDDRESS) {
		ADDRESS = aDDRESS;
	}
	private List<String> LIST;

	public List<String> getLIST() {
		return LIST;
	}
	public void setLIST(List<String> lIST) {
		LIST = lIST;
	}
	public List<Habit> getHABITLIST() {
		return HABITLIST;
	}
	public void setHABITLIST(List<Habit> hABITLIST) {
		HABITLIST = hABITLIST;
	}
	private List<Habit> HABITLIST;
	
	/**
	 * Inner, not static, so a JiangLi can only be created through an enclosing LoginResponseBean
	 * instance; every field, including STAR_NUM, is text.
	 */
	public class JiangLi{
		public String AWARD_URL;
		public String AWARD_TYPE;
		public String AWARD_USER_NAME;
		public String USER_AWARD_TIME;
		public String HABIT_NAME;
		public String STAR_NUM;
		public String TIME_RANGE;
		public String AWARD_TITLE;
		public String USER_AWARD_ID;
	}
	
	/**
	 * Also an inner class tied to an outer instance; its public fields are read and written
	 * directly, with no accessors.
	 */
	public class Habit{
		public String HABIT_NAME;
		public String HABIT_ID;
		public String RESOURCE;
		public String DEVELOP_STATUS;
		public String USER_HABIT_REMINDTIME;
		public String USER_HABIT_WEEKTIME;
	}
}
