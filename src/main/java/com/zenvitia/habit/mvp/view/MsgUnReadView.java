/*
 * Single callback delivering one total unread count as an int.
 */
package com.zenvitia.habit.mvp.view;

public interface MsgUnReadView {

    void onGetUnReadCount(int allCount);
}
