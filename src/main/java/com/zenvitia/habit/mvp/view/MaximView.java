/*
 * Single callback delivering a MaximBean; it declares no failure callback.
 */
package com.zenvitia.habit.mvp.view;

import com.zenvitia.habit.bean.MaximBean;

public interface MaximView {

    void onGetMaxim(MaximBean body);
}
