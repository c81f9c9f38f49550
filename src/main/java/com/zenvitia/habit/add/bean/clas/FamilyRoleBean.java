/*
 * Holds two String properties, a parent role and a role name, with plain accessors. Both start
 * null and are stored without checks.
 */
package com.zenvitia.habit.add.bean.clas;

public class FamilyRoleBean {
	
	private String PARENT_ROLE;

	public String getPARENT_ROLE() {
		return PARENT_ROLE;
	}

	public void setPARENT_ROLE(String PARENT_ROLE) {
		this.PARENT_ROLE = PARENT_ROLE;
	}

	private String ROLE_NAME;

	public String getROLE_NAME() {
		return ROLE_NAME;
	}

	public void setROLE_NAME(String ROLE_NAME) {
		this.ROLE_NAME = ROLE_NAME;
	}
}
