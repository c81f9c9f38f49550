/*
 * Assigns the recycler view and the two header text views of EveryDayPracticeAllActivity from its
 * layout, with no click handling. unbind nulls those fields and marks the binding as released.
 */
package com.zenvitia.habit.ui.everyday;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class EveryDayPracticeAllActivity_ViewBinding<T extends EveryDayPracticeAllActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EveryDayPracticeAllActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvDate = null;
    target.tvTimes = null;

    this.target = null;
  }
}
