/*
 * Holds the profile of a child user being added: birthday, gender, head photo, nickname, user ID
 * and family ID, each a String with a getter and setter. Nothing links the fields or checks
 * formats, so the birthday is whatever text the caller supplies, and the family ID is not checked
 * against the user ID.
 */
package com.zenvitia.habit.bean;

public class AddChildBean {

  private String USER_BIRTHDAY;
  private String USER_GENDER;
  private String USER_HEADPHOTO;

  public String getUSER_BIRTHDAY() {
    return USER_BIRTHDAY;
  }

  public void setUSER_BIRTHDAY(String USER_BIRTHDAY) {
    this.USER_BIRTHDAY = USER_BIRTHDAY;
  }

  public String getUSER_GENDER() {
    return USER_GENDER;
  }

  public void setUSER_GENDER(String USER_GENDER) {
    this.USER_GENDER = USER_GENDER;
  }

  public String getUSER_HEADPHOTO() {
    return USER_HEADPHOTO;
  }

  public void setUSER_HEADPHOTO(String USER_HEADPHOTO) {
    this.USER_HEADPHOTO = USER_HEADPHOTO;
  }

  public String getUSER_NICKNAME() {
    return USER_NICKNAME;
  }

  public void setUSER_NICKNAME(String USER_NICKNAME) {
    this.USER_NICKNAME = USER_NICKNAME;
  }

  public String getUSER_ID() {
    return USER_ID;
  }

  public void setUSER_ID(String USER_ID) {
    this.USER_ID = USER_ID;
  }

  public String getFAMILY_ID() {
    return FAMILY_ID;
  }

  public void setFAMILY_ID(String FAMILY_ID) {
    this.FAMILY_ID = FAMILY_ID;
  }

  private String USER_NICKNAME;
  private String USER_ID;
  private String FAMILY_ID;
}
