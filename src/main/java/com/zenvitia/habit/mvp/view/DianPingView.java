/*
 * Callbacks delivering a DianPingBean list, or a failure message.
 */
package com.zenvitia.habit.mvp.view;

import com.zenvitia.habit.bean.DianPingBean;

import java.util.List;

public interface DianPingView {

    void onGetDianPingList(List<DianPingBean> list);

    void onFail(String msg);
}
