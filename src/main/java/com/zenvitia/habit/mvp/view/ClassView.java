/*
 * Single callback delivering a UserClassBean list; it declares no failure callback.
 */
package com.zenvitia.habit.mvp.view;

import com.zenvitia.habit.bean.UserClassBean;

import java.util.List;

public interface ClassView {
    void onGetClass(List<UserClassBean> userClassBeanList);
}
