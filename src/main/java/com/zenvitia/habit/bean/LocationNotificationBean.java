/*
 * Stores one scheduled notification row for a user habit: the six-argument constructor fills every
 * field at once, the empty one leaves all at defaults, and the getters and setters read or replace
 * single fields. toString renders the whole row for logging, quoting the three string fields and
 * leaving the three longs bare.
 */
package com.zenvitia.habit.bean;

import net.tsz.afinal.annotation.sqlite.Id;

public class LocationNotificationBean {
    /**
     * The afinal SQLite annotation marks _id as the primary key column for this class's table.
     */
    @Id
    private long _id;
    private String userId;
    private long notificationId;
    private long notificationTime;
    private String userHabitId;
    private String habitName;

    public LocationNotificationBean(long id, String userId, long notificationId, long notificationTime, String userHabitId,String habitName) {
        this._id = id;
        this.userId = userId;
        this.notificationId = notificationId;
        this.notificationTime = notificationTime;
        this.userHabitId = userHabitId;
        this.habitName=habitName;
    }
    /**
     * Leaves the longs at 0 and the strings at null, so callers must set each field they need
     * afterwards.
     */
    public LocationNotificationBean() {
    }

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }

    public long getNotificationTime() {
        return notificationTime;
    }

    public void setNotificationTime(long notificationTime) {
        this.notificationTime = notificationTime;
    }

    public String getUserHabitId() {
        return userHabitId;
    }

    public void setUserHabitId(String userHabitId) {
        this.userHabitId = userHabitId;
    }

    public String getHabitName() {
        return habitName;
    }

    public void setHabitName(String habitName) {
        this.habitName = habitName;
    }

    /**
     * Overload taking a boxed Long; passing null throws NullPointerException when it unboxes into
     * the primitive field.
     */
    public void set_id(Long _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        return "LocationNotificationBean{" +
                "_id=" + _id +
                ", userId='" + userId + '\'' +
                ", notificationId=" + notificationId +
                ", notificationTime=" + notificationTime +
                ", userHabitId='" + userHabitId + '\'' +
                ", habitName='" + habitName + '\'' +
                '}';
    }
}
