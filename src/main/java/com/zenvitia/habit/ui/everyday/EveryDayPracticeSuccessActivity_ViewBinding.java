/*
 * Sends clicks on view_left and view_right to EveryDayPracticeSuccessActivity.onClick. It keeps
 * its own references to both views because the activity has no fields for them. unbind uses those
 * references to detach both listeners.
 */
package com.zenvitia.habit.ui.everyday;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class EveryDayPracticeSuccessActivity_ViewBinding<T extends EveryDayPracticeSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * The view references are stored here since there is no target field to clear. They exist only
   * so unbind can remove the listeners.
   */
  private View viewLeft;

  private View viewRight;

  @UiThread
  public EveryDayPracticeSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_left, "method 'onClick'");
    viewLeft = view;
    // The debouncing listener drops a repeat tap that arrives before the first has been handled,
    // so one screen cannot start the parent confirmation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_right, "method 'onClick'");
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // Throws if the bindings were already released by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;

    this.target = null;
  }
}
