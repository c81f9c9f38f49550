/*
 * Wraps a contact list in which USERLIST holds USERLISTBean entries, one per member. Each entry
 * carries ids, role, class, contact details, names and a visibility flag, all as strings. The
 * outer wrapper is not Serializable but the nested entries are, so a single entry can be written
 * with Java serialization while the wrapper cannot.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @FileName:com.zenvitia.habit.bean.ContactsResultBean.java
 */

public class ContactsResultBean {

	private List<USERLISTBean> USERLIST;

	public List<USERLISTBean> getUSERLIST() {
		return USERLIST;
	}

	public void setUSERLIST(List<USERLISTBean> USERLIST) {
		this.USERLIST = USERLIST;
	}

	/**
	 * Static nested, so an entry needs no outer instance and can be created or deserialized on its
	 * own. All thirteen fields are strings, so the whole entry serializes.
	 */
	public static class USERLISTBean implements Serializable {
		/**
		 * CIRCLE_MEMBER_ID : f80480efb6fa4fee9fd151ff5ade9cbd
		 * CIRCLE_ROLE : 普通用户
		 * USER_GRADE : 中班
		 * USER_HEADPHOTO : 12.png
		 * USER_ID : f80480efb6fa4fee9fd151ff5ade9cbd
		 * USER_TITLE : 试试
		 */

		private String CIRCLE_MEMBER_ID;
		/**
		 * In the sample the role is a display label rather than a code, so any logic keyed on it
		 * must compare against that exact text.
		 */
		private String CIRCLE_ROLE;
		private String CLASS_NAME;
		private String USER_ADDRESS;
		private String USER_AREA;
		private String USER_GRADE;
		private String USER_HEADPHOTO;
		/**
		 * The sample has USER_ID equal to CIRCLE_MEMBER_ID, but the two are stored separately and
		 * nothing here keeps them equal.
		 */
		private String USER_ID;
		private String USER_NICKNAME;
		private String USER_PHONE;
		private String USER_REALNAME;
		private String USER_TITLE;
		//IS_READ  1 可见  0 不可见
		private String IS_READ;


		public String getCIRCLE_MEMBER_ID() {
			return CIRCLE_MEMBER_ID;
		}

		public void setCIRCLE_MEMBER_ID(String CIRCLE_MEMBER_ID) {
			this.CIRCLE_MEMBER_ID = CIRCLE_MEMBER_ID;
		}

		public String getCIRCLE_ROLE() {
			return CIRCLE_ROLE;
		}

		public void setCIRCLE_ROLE(String CIRCLE_ROLE) {
			this.CIRCLE_ROLE = CIRCLE_ROLE;
		}

		public String getCLASS_NAME() {
			return CLASS_NAME;
		}

		public void setCLASS_NAME(String CLASS_NAME) {
			this.CLASS_NAME = CLASS_NAME;
		}

		public String getUSER_ADDRESS() {
			return USER_ADDRESS;
		}

		public void setUSER_ADDRESS(String USER_ADDRESS) {
			this.USER_ADDRESS = USER_ADDRESS;
		}

		public String getUSER_AREA() {
			return USER_AREA;
		}

		public void setUSER_AREA(String USER_AREA) {
			this.USER_AREA = USER_AREA;
		}

		public String getUSER_GRADE() {
			return USER_GRADE;
		}

		public void setUSER_GRADE(String USER_GRADE) {
			this.USER_GRADE = USER_GRADE;
		}

		public String getUSER_HEADPHOTO() {
			return USER_HEADPHOTO;
		}

		public void setUSER_HEADPHOTO(String USER_HEADPHOTO) {
			this.USER_HEADPHOTO = USER_HEADPHOTO;
		}

		public String getUSER_ID() {
			return USER_ID;
		}

		public void setUSER_ID(String USER_ID) {
			this.USER_ID = USER_ID;
		}

		public String getUSER_NICKNAME() {
			return USER_NICKNAME;
		}

		public void setUSER_NICKNAME(String USER_NICKNAME) {
			this.USER_NICKNAME = USER_NICKNAME;
		}

		public String getUSER_PHONE() {
			return USER_PHONE;
		}

		public void setUSER_PHONE(String USER_PHONE) {
			this.USER_PHONE = USER_PHONE;
		}

		public String getUSER_REALNAME() {
			return USER_REALNAME;
		}

		public void setUSER_REALNAME(String USER_REALNAME) {
			this.USER_REALNAME = USER_REALNAME;
		}

		public String getUSER_TITLE() {
			return USER_TITLE;
		}

		public void setUSER_TITLE(String USER_TITLE) {
			this.USER_TITLE = USER_TITLE;
		}

		/**
		 * Returned as stored text, so a visibility test should compare against "1". A null or any
		 * other value matches neither listed state.
		 */
		public String getIS_READ() {
			return IS_READ;
		}

		public void setIS_READ(String IS_READ) {
			this.IS_READ = IS_READ;
		}
	}
}
