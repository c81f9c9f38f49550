/*
 * Binds HabitNoticeDialogFragment's three text fields, habit_name, time and time1, and routes
 * debounced taps on gotohabit to its click method. unbind nulls the fields, detaches the listener
 * and throws if called twice.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class HabitNoticeDialogFragment_ViewBinding<T extends HabitNoticeDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the gotohabit view only so unbind can remove its click listener.
   */
  private View view2131296591;

  @UiThread
  public HabitNoticeDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.habit_name = Utils.findRequiredViewAsType(source, R.id.habit_name, "field 'habit_name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
    // The lookup is required, so a layout without gotohabit fails while binding rather than on the
    // first tap.
    view = Utils.findRequiredView(source, R.id.gotohabit, "method 'click'");
    view2131296591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.habit_name = null;
    target.time = null;
    target.time1 = null;

    view2131296591.setOnClickListener(null);
    view2131296591 = null;
  }
}
