/*
 * Holds one album category, set once through the constructor. With no setters, its ID, name and
 * order can't be changed afterwards.
 */
package com.zenvitia.habit.bean;

import java.io.Serializable;

/** 相册分类Bean */
public class AlbumClassBean implements Serializable {
  private String ALBUM_CLASS_ID;
  private String ALBUM_CLASS_NAME;
  private String ALBUM_CLASS_ORDER;

  /**
   * Stores the three arguments as given, with no checks. For example, new AlbumClassBean("3",
   * "Trips", "1") keeps exactly those strings, and null arguments are accepted.
   */
  public AlbumClassBean(String album_class_id, String album_class_name,String album_class_order) {
    this.ALBUM_CLASS_ID = album_class_id;
    this.ALBUM_CLASS_NAME = album_class_name;
    this.ALBUM_CLASS_ORDER=album_class_order;
  }

  public String getALBUM_CLASS_ID() {
    return ALBUM_CLASS_ID;
  }

  public String getALBUM_CLASS_NAME() {
    return ALBUM_CLASS_NAME;
  }

  public String getALBUM_CLASS_ORDER() {
    return ALBUM_CLASS_ORDER;
  }
}
