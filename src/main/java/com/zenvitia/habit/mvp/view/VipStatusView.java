/*
 * Receives the VipStatusBean that VipStatusPresenter takes from a successful response's data.
 */
package com.zenvitia.habit.mvp.view;

import com.zenvitia.habit.bean.VipStatusBean;

public interface VipStatusView {

    void onGetVipStatus(VipStatusBean vipStatusBean);
}
