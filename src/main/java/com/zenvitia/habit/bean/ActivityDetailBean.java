/*
 * Holds what a detail screen shows for one activity: names and pictures, activity and sign-up time
 * windows, fee, description, the linked habit and circle, the user's join and habit status,
 * participant counts and a per-day calendar of CalenderStatusBean entries. Each property is a
 * String or a list, and each setter stores its argument by reference. No checks tie the fields
 * together; for example, the sign-up window is not validated against the activity window. It is
 * Serializable without a declared serialVersionUID, so reshaping the fields changes the computed
 * version and breaks reading of older serialized instances.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;
import java.util.List;

/** 活动详情 */
public class ActivityDetailBean implements Serializable {

  public String getTREE_SIGN() {
    return TREE_SIGN;
  }

  public void setTREE_SIGN(String TREE_SIGN) {
    this.TREE_SIGN = TREE_SIGN;
  }

  /**是否是自愿证书 */
  private String TREE_SIGN;
  public String getACTIVITY_ID() {
    return ACTIVITY_ID;
  }

  public void setACTIVITY_ID(String ACTIVITY_ID) {
    this.ACTIVITY_ID = ACTIVITY_ID;
  }

  public String getACTIVITY_NAME() {
    return ACTIVITY_NAME;
  }

  public void setACTIVITY_NAME(String ACTIVITY_NAME) {
    this.ACTIVITY_NAME = ACTIVITY_NAME;
  }

  public String getNAME_PIC() {
    return NAME_PIC;
  }

  public void setNAME_PIC(String NAME_PIC) {
    this.NAME_PIC = NAME_PIC;
  }

  /**
   * Returns the stored list itself rather than a copy, so a caller that modifies it changes this
   * bean's state. Returns null if the list was never set.
   */
  public List<String> getACTIVITY_CAROUSEL_PIC() {
    return ACTIVITY_CAROUSEL_PIC;
  }

  public void setACTIVITY_CAROUSEL_PIC(List<String> ACTIVITY_CAROUSEL_PIC) {
    this.ACTIVITY_CAROUSEL_PIC = ACTIVITY_CAROUSEL_PIC;
  }

  /**
   * The activity window is held as raw text in whatever format the source used. This class never
   * parses or compares it, so checking its order against ENTER_START_TIME and ENTER_END_TIME is
   * left to callers.
   */
  public String getACTIVITY_START_TIME() {
    return ACTIVITY_START_TIME;
  }

  public void setACTIVITY_START_TIME(String ACTIVITY_START_TIME) {
    this.ACTIVITY_START_TIME = ACTIVITY_START_TIME;
  }

  public String getACTIVITY_END_TIME() {
    return ACTIVITY_END_TIME;
  }

  public void setACTIVITY_END_TIME(String ACTIVITY_END_TIME) {
    this.ACTIVITY_END_TIME = ACTIVITY_END_TIME;
  }

  public String getACTIVITY_MONEY() {
    return ACTIVITY_MONEY;
  }

  public void setACTIVITY_MONEY(String ACTIVITY_MONEY) {
    this.ACTIVITY_MONEY = ACTIVITY_MONEY;
  }

  public List<String> getACTIVITY_DETAIL() {
    return ACTIVITY_DETAIL;
  }

  public void setACTIVITY_DETAIL(List<String> ACTIVITY_DETAIL) {
    this.ACTIVITY_DETAIL = ACTIVITY_DETAIL;
  }

  public String getENTER_START_TIME() {
    return ENTER_START_TIME;
  }

  public void setENTER_START_TIME(String ENTER_START_TIME) {
    this.ENTER_START_TIME = ENTER_START_TIME;
  }

  public String getENTER_END_TIME() {
    return ENTER_END_TIME;
  }

  public void setENTER_END_TIME(String ENTER_END_TIME) {
    this.ENTER_END_TIME = ENTER_END_TIME;
  }

  public String getACTIVITY_DESC() {
    return ACTIVITY_DESC;
  }

  public void setACTIVITY_DESC(String ACTIVITY_DESC) {
    this.ACTIVITY_DESC = ACTIVITY_DESC;
  }

  /**活动id*/
  private String ACTIVITY_ID;
  /**活动名称*/
  private String ACTIVITY_NAME;
  /**活动名称的图片*/
  private String NAME_PIC;
  /**首页轮播图*/
  private List<String> ACTIVITY_CAROUSEL_PIC;
  /**开始时间*/
  private String ACTIVITY_START_TIME;
  /**结束时间*/
  private String ACTIVITY_END_TIME;
  /**活动费用*/
  private String ACTIVITY_MONEY;
  /**图片展示*/
  private List<String> ACTIVITY_DETAIL;
  /**报名开始时间*/
  private String ENTER_START_TIME;
  /**报名结束时间*/
  private String ENTER_END_TIME;
  /**活动简介*/
  private String ACTIVITY_DESC;
  public String getACTIVITY_HABIT_ID() {
    return ACTIVITY_HABIT_ID;
  }

  public void setACTIVITY_HABIT_ID(String ACTIVITY_HABIT_ID) {
    this.ACTIVITY_HABIT_ID = ACTIVITY_HABIT_ID;
  }

  private String ACTIVITY_HABIT_ID;
  public String getACTIVITY_WEEK_DAY() {
    return ACTIVITY_WEEK_DAY;
  }

  public void setACTIVITY_WEEK_DAY(String ACTIVITY_WEEK_DAY) {
    this.ACTIVITY_WEEK_DAY = ACTIVITY_WEEK_DAY;
  }

  private String ACTIVITY_WEEK_DAY;
  public String getACTIVITY_DAYS() {
    return ACTIVITY_DAYS;
  }

  public void setACTIVITY_DAYS(String ACTIVITY_DAYS) {
    this.ACTIVITY_DAYS = ACTIVITY_DAYS;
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

  /**
   * Separate from ACTIVITY_START_TIME and ACTIVITY_END_TIME, and documented as today's date, so
   * don't swap the two pairs when reading the activity window.
   */
  public String getSTART_TIME() {
    return START_TIME;
  }

  public void setSTART_TIME(String START_TIME) {
    this.START_TIME = START_TIME;
  }

  public String getEND_TIME() {
    return END_TIME;
  }

  public void setEND_TIME(String END_TIME) {
    this.END_TIME = END_TIME;
  }

  /**
   * Day count kept as text, so "30" must be parsed to 30 before arithmetic, and a null or blank
   * value needs its own handling.
   */
  private String ACTIVITY_DAYS;
  /**圈子ID*/
  private String CIRCLE_ID;
  /**圈子名称*/
  private String CIRCLE_NAME;
  /**今天日期*/
  private String START_TIME;
  /**结束日期*/
  private String END_TIME;
  public List<String> getACTIVITY_REVIEW() {
    return ACTIVITY_REVIEW;
  }

  public void setACTIVITY_REVIEW(List<String> ACTIVITY_REVIEW) {
    this.ACTIVITY_REVIEW = ACTIVITY_REVIEW;
  }

  /**活动详情*/
  private List<String> ACTIVITY_REVIEW;
  public String getCIRCLE_TYPE() {
    return CIRCLE_TYPE;
  }

  public void setCIRCLE_TYPE(String CIRCLE_TYPE) {
    this.CIRCLE_TYPE = CIRCLE_TYPE;
  }

  /**是否加入圈子，0：没有,1:有*/
  private String CIRCLE_TYPE;
  public String getIS_JOIN() {
    return IS_JOIN;
  }

  public void setIS_JOIN(String IS_JOIN) {
    this.IS_JOIN = IS_JOIN;
  }

  /**判断是否已报名，0没报名,1已报名*/
  private String IS_JOIN;
  /**活动状态,0:已结束,1:报名中,2:进行中*/
  private String ACTIVITY_STATUS;

  /**
   * The documented codes here (0, 1, 2) differ from ActivityBean's (1, 2, 3). The same number
   * means different states in the two classes, so values must not be copied between them without
   * mapping.
   */
  public String getACTIVITY_STATUS() {
    return ACTIVITY_STATUS;
  }

  public void setACTIVITY_STATUS(String ACTIVITY_STATUS) {
    this.ACTIVITY_STATUS = ACTIVITY_STATUS;
  }

  public String getIS_DEVELOP() {
    return IS_DEVELOP;
  }

  public void setIS_DEVELOP(String IS_DEVELOP) {
    this.IS_DEVELOP = IS_DEVELOP;
  }

  public String getHABIT_NAME() {
    return HABIT_NAME;
  }

  public void setHABIT_NAME(String HABIT_NAME) {
    this.HABIT_NAME = HABIT_NAME;
  }

  public String getUSER_HABIT_ID() {
    return USER_HABIT_ID;
  }

  public void setUSER_HABIT_ID(String USER_HABIT_ID) {
    this.USER_HABIT_ID = USER_HABIT_ID;
  }

  /**
   * Returns whichever list reference was set last, or null if none was set. An empty list is
   * stored as it is, so callers must check for both null and empty.
   */
  public List<CalenderStatusBean> getCALENDAR() {
    return CALENDAR;
  }

  public void setCALENDAR(List<CalenderStatusBean> CALENDAR) {
    this.CALENDAR = CALENDAR;
  }

  //判断该用户是否养成了这个习惯,0,没有,1,有
  private String IS_DEVELOP;
  //习惯名称
  private String HABIT_NAME;
  //用户培养的此习惯id
  private String USER_HABIT_ID;
  //活动日历
  private List<CalenderStatusBean> CALENDAR;

  /**参与人数*/
  private String DEVELOP_NUM;

  /**
   * DEVELOP_NUM and ACTIVITY_NUM are documented the same way but are separate fields, and setting
   * one never updates the other.
   */
  public String getDEVELOP_NUM() {
    return DEVELOP_NUM;
  }

  public void setDEVELOP_NUM(String DEVELOP_NUM) {
    this.DEVELOP_NUM = DEVELOP_NUM;
  }
  public String getACTIVITY_PIC() {
    return ACTIVITY_PIC;
  }

  public void setACTIVITY_PIC(String ACTIVITY_PIC) {
    this.ACTIVITY_PIC = ACTIVITY_PIC;
  }

  public String getACTIVITY_NUM() {
    return ACTIVITY_NUM;
  }

  public void setACTIVITY_NUM(String ACTIVITY_NUM) {
    this.ACTIVITY_NUM = ACTIVITY_NUM;
  }
  /**参与人数*/
  private String ACTIVITY_NUM;
  /**活动分类名称*/
  private String ACTIVITY_CLASS_NAME;
  /**
   * Undocumented picture field, kept apart from NAME_PIC and the carousel list and stored
   * independently of both.
   */
  private String ACTIVITY_PIC;
  public String getACTIVITY_CLASS_NAME() {
    return ACTIVITY_CLASS_NAME;
  }

  public void setACTIVITY_CLASS_NAME(String ACTIVITY_CLASS_NAME) {
    this.ACTIVITY_CLASS_NAME = ACTIVITY_CLASS_NAME;
  }
}
