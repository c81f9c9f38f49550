/*
 * Callbacks delivering an OtherUserBean list, or a failure message.
 */
package com.zenvitia.habit.mvp.view;

import com.zenvitia.habit.bean.OtherUserBean;

import java.util.List;

public interface PraiseMeView {

    void onGetPraiseMe(List<OtherUserBean> list);

    void onFail(String msg);
}
