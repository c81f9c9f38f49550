/*
 * Connects a fragment's views to its fields and wires one click handler. The constructor looks up
 * three views by id in the inflated source and stores them on the target, then routes clicks on
 * the practice row to target.onClick. unbind reverses this and may run only once, because it
 * clears target and a second call throws.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class EveryDayPracticeFragment_ViewBinding<T extends EveryDayPracticeFragment> implements Unbinder {
  protected T target;

  private View rlEveryDayPracticeView;

  @UiThread
  public EveryDayPracticeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.iv_habit_status = Utils.findRequiredViewAsType(source, R.id.iv_habit_status, "field 'iv_habit_status'", ImageView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.tv_join_class = Utils.findRequiredViewAsType(source, R.id.tv_join_class, "field 'tv_join_class'", TextView.class);
    // Kept in a field so unbind can detach the listener later; this view is not stored on the
    // target.
    rlEveryDayPracticeView = Utils.findRequiredView(source, R.id.rl_every_day_practice, "method 'onClick'");
    rlEveryDayPracticeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call fails at once instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_habit_status = null;
    target.ll_empty = null;
    target.tv_join_class = null;

    rlEveryDayPracticeView.setOnClickListener(null);
    rlEveryDayPracticeView = null;

    this.target = null;
  }
}
