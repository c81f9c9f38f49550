/*
 * Describes one activity entry on a calendar screen as a flat set of String properties plus one
 * boolean flag. Every property starts null and the flag starts false. Each changes only through
 * its own setter, with no cross-field checks, so times, counts and status codes stay as whatever
 * text was supplied.
 */
package com.zenvitia.habit.bean;

/** 活动分类日历界面活动item信息 */
public class ActivityBean {
  private String ACTIVITY_ID;//活动ID
  private String START_TIME;//活动开始时间
  private String END_TIME;//活动结束时间
  private String ACTIVITY_PIC;//活动缩略图
  /**
   * Stored as text, so parse it before doing arithmetic, and expect null when the source left it
   * out.
   */
  private String USER_NUM;//参加人数
  private String ACTIVITY_ORDER1;//活动顺序
  private String ACTIVITY_STATUS;//活动状态,1:未结束，2：进行中，3：已结束（在活动分类日历界面使用）
  private String ACTIVITY_CLASS_ID;//活动分类ID
  private String ACTIVITY_CLASS_NAME;//活动分类名称
  private String ACTIVITY_NAME;//活动名称

  /**
   * The only accessor for ACTIVITY_USER_STATUS. With no setter, outside code can read it but not
   * assign it, and it stays null unless the private field is written reflectively.
   */
  public String getACTIVITY_USER_STATUS() {
    return ACTIVITY_USER_STATUS;
  }

  /**1,报名未参加2，报名已参加3,未报名*/
  private String ACTIVITY_USER_STATUS;

  public String getACTIVITY_CLASS_ID() {
    return ACTIVITY_CLASS_ID;
  }

  public void setACTIVITY_CLASS_ID(String ACTIVITY_CLASS_ID) {
    this.ACTIVITY_CLASS_ID = ACTIVITY_CLASS_ID;
  }

  public String getACTIVITY_CLASS_NAME() {
    return ACTIVITY_CLASS_NAME;
  }

  public void setACTIVITY_CLASS_NAME(String ACTIVITY_CLASS_NAME) {
    this.ACTIVITY_CLASS_NAME = ACTIVITY_CLASS_NAME;
  }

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

  public String getACTIVITY_PIC() {
    return ACTIVITY_PIC;
  }

  public void setACTIVITY_PIC(String ACTIVITY_PIC) {
    this.ACTIVITY_PIC = ACTIVITY_PIC;
  }

  public String getACTIVITY_ORDER1() {
    return ACTIVITY_ORDER1;
  }

  public void setACTIVITY_ORDER1(String ACTIVITY_ORDER1) {
    this.ACTIVITY_ORDER1 = ACTIVITY_ORDER1;
  }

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

  public String getUSER_NUM() {
    return USER_NUM;
  }

  public void setUSER_NUM(String USER_NUM) {
    this.USER_NUM = USER_NUM;
  }

  public boolean isFirst() {
    return isFirst;
  }

  public void setFirst(boolean first) {
    isFirst = first;
  }

  /**
   * Defaults to false. Whatever builds the list must set it on the item it wants marked, since
   * nothing here limits it to one item.
   */
  private boolean isFirst;//是否是第一项,用于区分
  public String getACTIVITY_STATUS() {
    return ACTIVITY_STATUS;
  }

  public void setACTIVITY_STATUS(String ACTIVITY_STATUS) {
    this.ACTIVITY_STATUS = ACTIVITY_STATUS;
  }
}
