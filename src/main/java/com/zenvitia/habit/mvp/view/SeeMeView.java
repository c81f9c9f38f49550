/*
 * Callbacks delivering an OtherUserBean list, the same type PraiseMeView receives, or a failure
 * message.
 */
package com.zenvitia.habit.mvp.view;

import com.zenvitia.habit.bean.OtherUserBean;

import java.util.List;

public interface SeeMeView {

    void onGetSeeMe(List<OtherUserBean> list);

    void onFail(String msg);
}
