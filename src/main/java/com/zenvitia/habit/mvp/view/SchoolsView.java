/*
 * Single callback delivering a SchoolsBean list; it declares no failure callback.
 */
package com.zenvitia.habit.mvp.view;

import com.zenvitia.habit.bean.SchoolsBean;

import java.util.List;

public interface SchoolsView {
    void onGetSchools(List<SchoolsBean> body);
}
