/*
 * Callbacks delivering habit search results as a HabitClassItem list, or a failure message.
 */
package com.zenvitia.habit.mvp.view;

import com.zenvitia.habit.bean.HabitClassItem;

import java.util.List;

public interface HabitSearchView {
    void onHabitSearch(List<HabitClassItem> habitClassItemList);

    void onFail(String msg);
}
