/*
 * Holds a child's profile as Strings: IDs, nickname, photo, gender, birthday, USER_AREA and
 * USER_AREA_NAME, school and class, delivery contact fields and a list of character labels. Every
 * accessor stores or returns its field as is, except getUSER_NICKNAME, which passes the stored
 * value through TextUtil.URLdncode before returning it. The class implements Serializable, so an
 * instance can be written with Java serialization.
 */
package com.zenvitia.habit.bean;

import com.zenvitia.habit.util.TextUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, including the USER_CHARACTER_LABEL list, so
 * that list must be a Serializable implementation or writing throws NotSerializableException.
 */
public class KidInfo implements Serializable{
	private String USER_ID;
	private String USER_NICKNAME;
	private String USER_HEADPHOTO;
	private String USER_GENDER;
	private String USER_BIRTHDAY;
	private String USER_AREA;
	/**
	 * USER_AREA_NAME is declared further down; it and USER_AREA are set independently, and nothing
	 * here derives one from the other.
	 */
	public void setUSER_AREA_NAME(String USER_AREA_NAME) {
		this.USER_AREA_NAME = USER_AREA_NAME;
	}

	public String getUSER_AREA_NAME() {
		return USER_AREA_NAME;
	}

	private String USER_SCHOOL_ID;
	private String USER_CLASS_ID;
	private String DELIVERY_PERSON;
	/**
	 * Kept as text, so formatting and leading zeros stay exactly as set.
	 */
	private String DELIVERY_PHONE;
	private String DELIVERY_AREA;
	private String DELIVERY_ADDRESS;
	private String SCHOOL_NAME;
	private String CLASS_NAME;
	/**
	 * Returned by reference from getUSER_CHARACTER_LABEL, so edits to the returned list change
	 * this object as well.
	 */
	private List<String> USER_CHARACTER_LABEL;
	private String USER_AREA_NAME;

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setUSER_ID(String USER_ID) {
		this.USER_ID = USER_ID;
	}

	public String getUSER_NICKNAME() {
		// The setter stores the raw value and this getter transforms it, so a get after a set need
		// not return what was set. Passing a getter result back into the setter means it is
		// transformed a second time on the next read.
		return TextUtil.URLdncode(USER_NICKNAME);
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

	public String getUSER_GENDER() {
		return USER_GENDER;
	}

	public void setUSER_GENDER(String USER_GENDER) {
		this.USER_GENDER = USER_GENDER;
	}

	public String getUSER_BIRTHDAY() {
		return USER_BIRTHDAY;
	}

	public void setUSER_BIRTHDAY(String USER_BIRTHDAY) {
		this.USER_BIRTHDAY = USER_BIRTHDAY;
	}

	public String getUSER_AREA() {
		return USER_AREA;
	}

	public void setUSER_AREA(String USER_AREA) {
		this.USER_AREA = USER_AREA;
	}

	public String getUSER_SCHOOL_ID() {
		return USER_SCHOOL_ID;
	}

	public void setUSER_SCHOOL_ID(String USER_SCHOOL_ID) {
		this.USER_SCHOOL_ID = USER_SCHOOL_ID;
	}

	public String getUSER_CLASS_ID() {
		return USER_CLASS_ID;
	}

	public void setUSER_CLASS_ID(String USER_CLASS_ID) {
		this.USER_CLASS_ID = USER_CLASS_ID;
	}

	public String getDELIVERY_PERSON() {
		return DELIVERY_PERSON;
	}

	public void setDELIVERY_PERSON(String DELIVERY_PERSON) {
		this.DELIVERY_PERSON = DELIVERY_PERSON;
	}

	public String getDELIVERY_PHONE() {
		return DELIVERY_PHONE;
	}

	public void setDELIVERY_PHONE(String DELIVERY_PHONE) {
		this.DELIVERY_PHONE = DELIVERY_PHONE;
	}

	public String getDELIVERY_AREA() {
		return DELIVERY_AREA;
	}

	public void setDELIVERY_AREA(String DELIVERY_AREA) {
		this.DELIVERY_AREA = DELIVERY_AREA;
	}

	public String getDELIVERY_ADDRESS() {
		return DELIVERY_ADDRESS;
	}

	public void setDELIVERY_ADDRESS(String DELIVERY_ADDRESS) {
		this.DELIVERY_ADDRESS = DELIVERY_ADDRESS;
	}

	public String getSCHOOL_NAME() {
		return SCHOOL_NAME;
	}

	public void setSCHOOL_NAME(String SCHOOL_NAME) {
		this.SCHOOL_NAME = SCHOOL_NAME;
	}

	public String getCLASS_NAME() {
		return CLASS_NAME;
	}

	public void setCLASS_NAME(String CLASS_NAME) {
		this.CLASS_NAME = CLASS_NAME;
	}

	public List<String> getUSER_CHARACTER_LABEL() {
		return USER_CHARACTER_LABEL;
	}

	public void setUSER_CHARACTER_LABEL(List<String> USER_CHARACTER_LABEL) {
		this.USER_CHARACTER_LABEL = USER_CHARACTER_LABEL;
	}


}
