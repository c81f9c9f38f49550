/*
 * Connects EveryDayPracticeActivity's fields to the views in its inflated layout and sends clicks
 * on view_next to target.onClick. unbind undoes both. Every lookup is required, so a layout that
 * lacks any of the three ids fails when binding happens rather than later with a null field.
 */
package com.zenvitia.habit.ui.everyday;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.view.ShapeTextView;
import com.zenvitia.habit.view.StepsView;

public class EveryDayPracticeActivity_ViewBinding<T extends EveryDayPracticeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately so that unbind can still detach the listener after target.view_next has been
   * cleared.
   */
  private View viewNext;

  @UiThread
  public EveryDayPracticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_next, "field 'view_next' and method 'onClick'");
    target.view_next = Utils.castView(view, R.id.view_next, "field 'view_next'", ShapeTextView.class);
    viewNext = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a fast double tap does not advance two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stepsView = Utils.findRequiredViewAsType(source, R.id.stepsView, "field 'stepsView'", StepsView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings that were already released, so a second unbind call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_next = null;
    target.stepsView = null;
    target.recyclerView = null;

    // The listener is removed so the view no longer holds a reference to the released activity.
    viewNext.setOnClickListener(null);
    viewNext = null;

    this.target = null;
  }
}
