/*
 * Single callback delivering a MemberPayBean; it declares no failure callback.
 */
package com.zenvitia.habit.mvp.view;

import com.zenvitia.habit.bean.MemberPayBean;

public interface VipPriceListView {

    void onGetVipPriceList(MemberPayBean body);
}
