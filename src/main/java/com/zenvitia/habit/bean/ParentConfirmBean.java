/*
 * Carries one parent-confirmation result as strings. It holds a progress value, tree, promise,
 * money, gift and activity names, habit and tree ids and names, and encoded share values. It also
 * holds red packet amount and links, plus a nested AWARDINFO object. Every field has a plain
 * setter and getter, and no value is computed, encoded or checked here, so the share fields hold
 * whatever encoded text was supplied.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;

//家长确认部分
public class ParentConfirmBean implements Serializable{
	private String INTEGRAL;// 进步值
	private String TREE;
	private String PROMISE;
	private String MONEY;
	private String ACTIVITY_NAME;// 活动名称
	private String GIFT_NAME;// 礼物名称
	private String HABIT_ID;// 录入习惯ID
	private String FIRST;
	private String HABIT_NAME;// 录入习惯名称
	private String TREE_ID;// 录入大树id
	private String MONEY_AD;
	/**
	 * The field shares its name with its type. In declarations the name means the type, but inside
	 * this class an expression such as AWARDINFO.x is read as the field, so static members of the
	 * type must be reached by its full name.
	 */
	private AWARDINFO AWARDINFO;
	private String TREE_NAME;// 录入大树名称
	private String HABIT_DEVELOP_NUMBER;
	/**
	 * The share variants sit beside their plain counterparts, and nothing here keeps them in step;
	 * setting one does not update the other.
	 */
	private String MONEY_SHARE;// 现金转码后
	private String GIFT_SHARE;// 礼物转码后
	private String TREE_SHARE;// 大树名称转码后
	private String GIFT;// 新领取奖品名称
	private String RED_MONEY;// 红包金额
	private String RED_URL;// 红包URL
	private String RED_SHARE;// 红包转码后URL
	private String HABIT_DEVELOP_ID;
	public String getINTEGRAL() {
		return INTEGRAL;
	}
	public void setINTEGRAL(String iNTEGRAL) {
		INTEGRAL = iNTEGRAL;
	}
	
	public String getTREE() {
		return TREE;
	}
	public void setTREE(String tREE) {
		TREE = tREE;
	}
	public String getPROMISE() {
		return PROMISE;
	}
	public void setPROMISE(String pROMISE) {
		PROMISE = pROMISE;
	}
	public String getMONEY() {
		return MONEY;
	}
	public void setMONEY(String mONEY) {
		MONEY = mONEY;
	}
	public String getACTIVITY_NAME() {
		return ACTIVITY_NAME;
	}
	public void setACTIVITY_NAME(String aCTIVITY_NAME) {
		ACTIVITY_NAME = aCTIVITY_NAME;
	}
	public String getGIFT_NAME() {
		return GIFT_NAME;
	}
	public void setGIFT_NAME(String gIFT_NAME) {
		GIFT_NAME = gIFT_NAME;
	}
	public String getHABIT_ID() {
		return HABIT_ID;
	}
	public void setHABIT_ID(String hABIT_ID) {
		HABIT_ID = hABIT_ID;
	}
	public String getFIRST() {
		return FIRST;
	}
	public void setFIRST(String fIRST) {
		FIRST = fIRST;
	}
	public String getHABIT_NAME() {
		return HABIT_NAME;
	}
	public void setHABIT_NAME(String hABIT_NAME) {
		HABIT_NAME = hABIT_NAME;
	}
	public String getTREE_ID() {
		return TREE_ID;
	}
	public void setTREE_ID(String tREE_ID) {
		TREE_ID = tREE_ID;
	}
	public String getMONEY_AD() {
		return MONEY_AD;
	}
	public void setMONEY_AD(String mONEY_AD) {
		MONEY_AD = mONEY_AD;
	}
	public AWARDINFO getAWARDINFO() {
		return AWARDINFO;
	}
	public void setAWARDINFO(AWARDINFO aWARDINFO) {
		AWARDINFO = aWARDINFO;
	}
	public String getTREE_NAME() {
		return TREE_NAME;
	}
	public void setTREE_NAME(String tREE_NAME) {
		TREE_NAME = tREE_NAME;
	}
	public String getHABIT_DEVELOP_NUMBER() {
		return HABIT_DEVELOP_NUMBER;
	}
	public void setHABIT_DEVELOP_NUMBER(String hABIT_DEVELOP_NUMBER) {
		HABIT_DEVELOP_NUMBER = hABIT_DEVELOP_NUMBER;
	}
	public String getMONEY_SHARE() {
		return MONEY_SHARE;
	}
	public void setMONEY_SHARE(String mONEY_SHARE) {
		MONEY_SHARE = mONEY_SHARE;
	}
	public String getGIFT_SHARE() {
		return GIFT_SHARE;
	}
	public void setGIFT_SHARE(String gIFT_SHARE) {
		GIFT_SHARE = gIFT_SHARE;
	}
	public String getTREE_SHARE() {
		return TREE_SHARE;
	}
	public void setTREE_SHARE(String tREE_SHARE) {
		TREE_SHARE = tREE_SHARE;
	}
	public String getGIFT() {
		return GIFT;
	}
	public void setGIFT(String gIFT) {
		GIFT = gIFT;
	}
	public String getRED_MONEY() {
		return RED_MONEY;
	}
	public void setRED_MONEY(String rED_MONEY) {
		RED_MONEY = rED_MONEY;
	}
	public String getRED_URL() {
		return RED_URL;
	}
	public void setRED_URL(String rED_URL) {
		RED_URL = rED_URL;
	}
	public String getRED_SHARE() {
		return RED_SHARE;
	}
	public void setRED_SHARE(String rED_SHARE) {
		RED_SHARE = rED_SHARE;
	}
	public String getHABIT_DEVELOP_ID() {
		return HABIT_DEVELOP_ID;
	}
	public void setHABIT_DEVELOP_ID(String hABIT_DEVELOP_ID) {
		HABIT_DEVELOP_ID = hABIT_DEVELOP_ID;
	}
	
	
}
