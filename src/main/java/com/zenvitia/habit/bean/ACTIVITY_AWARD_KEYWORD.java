/*
 * Holds one award keyword string. The field shares the class name, and the setter's parameter has
 * a different name, so the assignment reaches the field.
 */
package com.zenvitia.habit.bean;

public class ACTIVITY_AWARD_KEYWORD {
	private String ACTIVITY_AWARD_KEYWORD;

	public String getACTIVITY_AWARD_KEYWORD() {
		return ACTIVITY_AWARD_KEYWORD;
	}

	public void setACTIVITY_AWARD_KEYWORD(String aCTIVITY_AWARD_KEYWORD) {
		ACTIVITY_AWARD_KEYWORD = aCTIVITY_AWARD_KEYWORD;
	}
}
