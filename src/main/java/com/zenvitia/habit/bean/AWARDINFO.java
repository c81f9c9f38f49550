/*
 * Carries the details of one user award as nine independent String properties, each with a getter
 * and a setter and no checks between them. It is Serializable, so instances can be stored or
 * passed as serialized objects. With no declared serialVersionUID, the runtime derives one from
 * the class shape, so adding or renaming a field makes older serialized copies unreadable.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;

public class AWARDINFO implements Serializable {
  private String USER_AWARD_ID;
  private String TIME_RANGE;
  private String AWARD_TITLE;
  private String HABIT_NAME;
  private String AWARD_USER_NAME;
  private String AWARD_URL;
  /**
   * Kept as text like every other field, so callers that need a count must parse it and handle
   * null or non-numeric values themselves.
   */
  private String STAR_NUM;
  private String AWARD_TYP;
  private String SHARE_URL;

  public String getUSER_AWARD_ID() {
    return USER_AWARD_ID;
  }

  public void setUSER_AWARD_ID(String USER_AWARD_ID) {
    this.USER_AWARD_ID = USER_AWARD_ID;
  }

  public String getTIME_RANGE() {
    return TIME_RANGE;
  }

  public void setTIME_RANGE(String TIME_RANGE) {
    this.TIME_RANGE = TIME_RANGE;
  }

  public String getAWARD_TITLE() {
    return AWARD_TITLE;
  }

  public void setAWARD_TITLE(String AWARD_TITLE) {
    this.AWARD_TITLE = AWARD_TITLE;
  }

  public String getHABIT_NAME() {
    return HABIT_NAME;
  }

  public void setHABIT_NAME(String HABIT_NAME) {
    this.HABIT_NAME = HABIT_NAME;
  }

  public String getAWARD_USER_NAME() {
    return AWARD_USER_NAME;
  }

  public void setAWARD_USER_NAME(String AWARD_USER_NAME) {
    this.AWARD_USER_NAME = AWARD_USER_NAME;
  }

  public String getAWARD_URL() {
    return AWARD_URL;
  }

  public void setAWARD_URL(String AWARD_URL) {
    this.AWARD_URL = AWARD_URL;
  }

  public String getSTAR_NUM() {
    return STAR_NUM;
  }

  public void setSTAR_NUM(String STAR_NUM) {
    this.STAR_NUM = STAR_NUM;
  }

  public String getAWARD_TYP() {
    return AWARD_TYP;
  }

  public void setAWARD_TYP(String AWARD_TYP) {
    this.AWARD_TYP = AWARD_TYP;
  }

  public String getSHARE_URL() {
    return SHARE_URL;
  }

  public void setSHARE_URL(String SHARE_URL) {
    this.SHARE_URL = SHARE_URL;
  }
}
