/*
 * Connects a ClassBillboardFragment to its layout: it looks up the scrollable panel, the three
 * time labels and the two time rows, and stores them in the fragment's fields. The left and right
 * rows both send their clicks to the fragment's onViewClicked, which tells them apart by view id.
 * unbind() reverses all of this and may be called only once per binding.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.kelin.scrollablepanel.library.ScrollablePanel;

public class ClassBillboardFragment_ViewBinding<T extends ClassBillboardFragment> implements Unbinder {
  protected T target;

  /**
   * The row views are kept here as well as in the fragment, so unbind() can still remove their
   * click listeners after it has cleared the fragment's fields.
   */
  private View llClassBillboardLeftTimeView;

  private View llClassBillboardRightTimeView;

  @UiThread
  public ClassBillboardFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the layout lacks the id or the view has
    // another type; the quoted text names the field in that message.
    target.scrollablePanel = Utils.findRequiredViewAsType(source, R.id.scrollable_panel, "field 'scrollablePanel'", ScrollablePanel.class);
    target.tvClassBillboardLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_class_billboard_left_time, "field 'tvClassBillboardLeftTime'", TextView.class);
    target.tvClassBillboardMidTime = Utils.findRequiredViewAsType(source, R.id.tv_class_billboard_mid_time, "field 'tvClassBillboardMidTime'", TextView.class);
    target.tvClassBillboardRightTime = Utils.findRequiredViewAsType(source, R.id.tv_class_billboard_right_time, "field 'tvClassBillboardRightTime'", TextView.class);
    // This one lookup serves both the field assignment and the click listener, which is why the
    // message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_class_billboard_left_time, "field 'llClassBillboardLeftTime' and method 'onViewClicked'");
    target.llClassBillboardLeftTime = Utils.castView(view, R.id.ll_class_billboard_left_time, "field 'llClassBillboardLeftTime'", LinearLayout.class);
    llClassBillboardLeftTimeView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class_billboard_right_time, "field 'llClassBillboardRightTime' and method 'onViewClicked'");
    target.llClassBillboardRightTime = Utils.castView(view, R.id.ll_class_billboard_right_time, "field 'llClassBillboardRightTime'", LinearLayout.class);
    llClassBillboardRightTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scrollablePanel = null;
    target.tvClassBillboardLeftTime = null;
    target.tvClassBillboardMidTime = null;
    target.tvClassBillboardRightTime = null;
    target.llClassBillboardLeftTime = null;
    target.llClassBillboardRightTime = null;

    // Removing the listeners drops the anonymous classes that capture target, so the released
    // views no longer keep the fragment reachable.
    llClassBillboardLeftTimeView.setOnClickListener(null);
    llClassBillboardLeftTimeView = null;
    llClassBillboardRightTimeView.setOnClickListener(null);
    llClassBillboardRightTimeView = null;

    this.target = null;
  }
}
