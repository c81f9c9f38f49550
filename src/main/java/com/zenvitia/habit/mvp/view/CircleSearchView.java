/*
 * Callbacks delivering circle search results as a MyCircleListBean list, or a failure message.
 */
package com.zenvitia.habit.mvp.view;

import com.zenvitia.habit.bean.MyCircleListBean;

import java.util.List;

public interface CircleSearchView {

    void onFail(String msg);

    void onGetSearchContent(List<MyCircleListBean> list);
}
