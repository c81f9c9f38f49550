/*
 * Holds one circle's identifiers, name, background image, type, join state and school fields as
 * plain strings. Each getter and setter stores or returns the value untouched. Every field is a
 * String, so a whole instance can be written with Java serialization.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;

public class ClassScanBean implements Serializable {

	/**
	 * CIRCLE_BACKGROUND : 1070707094.gif
	 * CIRCLE_CLASS_ID : 3
	 * CIRCLE_ID : c16c0908-6c2a-408d-9d6b-6287ab3364cb
	 * CIRCLE_NAME : 家事家务班级2
	 * CIRCLE_NO : 98f0f850c0890654
	 * CIRCLE_TYPE : 2
	 * IS_JOIN : n
	 */

	private String CIRCLE_BACKGROUND;
	private String CIRCLE_CLASS_ID;
	private String CIRCLE_ID;
	private String CIRCLE_NAME;
	private String CIRCLE_NO;
	private String CIRCLE_TYPE;
	/**
	 * The sample shows n for this value. Because it is a string, any check must compare text, and
	 * the value is null when it was never set.
	 */
	private String IS_JOIN;
	/**
	 * SCHOOL_AREA and SCHOOL_NAME do not appear in the sample above, so they can be null even when
	 * the circle fields are filled.
	 */
	private String SCHOOL_AREA;
	private String SCHOOL_NAME;

	public String getCIRCLE_BACKGROUND() {
		return CIRCLE_BACKGROUND;
	}

	public void setCIRCLE_BACKGROUND(String CIRCLE_BACKGROUND) {
		this.CIRCLE_BACKGROUND = CIRCLE_BACKGROUND;
	}

	public String getCIRCLE_CLASS_ID() {
		return CIRCLE_CLASS_ID;
	}

	public void setCIRCLE_CLASS_ID(String CIRCLE_CLASS_ID) {
		this.CIRCLE_CLASS_ID = CIRCLE_CLASS_ID;
	}

	public String getCIRCLE_ID() {
		return CIRCLE_ID;
	}

	public void setCIRCLE_ID(String CIRCLE_ID) {
		this.CIRCLE_ID = CIRCLE_ID;
	}

	public String getCIRCLE_NAME() {
		return CIRCLE_NAME;
	}

	public void setCIRCLE_NAME(String CIRCLE_NAME) {
		this.CIRCLE_NAME = CIRCLE_NAME;
	}

	public String getCIRCLE_NO() {
		return CIRCLE_NO;
	}

	public void setCIRCLE_NO(String CIRCLE_NO) {
		this.CIRCLE_NO = CIRCLE_NO;
	}

	public String getCIRCLE_TYPE() {
		return CIRCLE_TYPE;
	}

	public void setCIRCLE_TYPE(String CIRCLE_TYPE) {
		this.CIRCLE_TYPE = CIRCLE_TYPE;
	}

	public String getIS_JOIN() {
		return IS_JOIN;
	}

	public void setIS_JOIN(String IS_JOIN) {
		this.IS_JOIN = IS_JOIN;
	}

	public String getSCHOOL_AREA() {
		return SCHOOL_AREA;
	}

	public void setSCHOOL_AREA(String SCHOOL_AREA) {
		this.SCHOOL_AREA = SCHOOL_AREA;
	}

	public String getSCHOOL_NAME() {
		return SCHOOL_NAME;
	}

	public void setSCHOOL_NAME(String SCHOOL_NAME) {
		this.SCHOOL_NAME = SCHOOL_NAME;
	}
}
