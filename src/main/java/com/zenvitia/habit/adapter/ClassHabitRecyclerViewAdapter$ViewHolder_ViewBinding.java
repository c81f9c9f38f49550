/*
 * Connects the three view fields of a ClassHabitRecyclerViewAdapter.ViewHolder to the views of its
 * item layout and clears them again. The constructor looks up each view by id through
 * findRequiredViewAsType, which throws if the view is missing or of another type. unbind nulls the
 * fields and drops the held target.
 */
package com.zenvitia.habit.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class ClassHabitRecyclerViewAdapter$ViewHolder_ViewBinding<T extends ClassHabitRecyclerViewAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClassHabitRecyclerViewAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_rcy_class_habit_item_icon, "field 'imageView'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_rcy_class_habit_item_name, "field 'name'", TextView.class);
    target.lin_button = Utils.findRequiredViewAsType(source, R.id.lin_rcy_class_habit_item_button, "field 'lin_button'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.name = null;
    target.lin_button = null;

    this.target = null;
  }
}
