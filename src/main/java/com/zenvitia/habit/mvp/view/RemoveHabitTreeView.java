/*
 * Callbacks for removing a habit tree, or a failure message.
 */
package com.zenvitia.habit.mvp.view;

public interface RemoveHabitTreeView {
    void onRemoveHabitTree();

    void onFail(String msg);
}
