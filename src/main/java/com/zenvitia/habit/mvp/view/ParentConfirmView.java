/*
 * Callbacks delivering a ParentConfirmBean, a separate noVip signal, or a failure message.
 */
package com.zenvitia.habit.mvp.view;

import com.zenvitia.habit.bean.ParentConfirmBean;

public interface ParentConfirmView {

    void onSuccess(ParentConfirmBean parentConfirmBeans);

    void noVip();

    void onFail(String msg);
}
