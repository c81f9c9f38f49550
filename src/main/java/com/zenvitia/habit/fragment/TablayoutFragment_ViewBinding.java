/*
 * Attaches a TablayoutFragment to its layout. It fills the four view fields and sends clicks on
 * the left and right month labels to the fragment's onClick, which switches on the view id. The
 * two clickable views are also held here so unbind can remove their listeners after nulling the
 * fragment's fields. unbind may be called only once.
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
import com.kelin.scrollablepanel.library.ScrollablePanel;

public class TablayoutFragment_ViewBinding<T extends TablayoutFragment> implements Unbinder {
  protected T target;

  private View leftTimeView;

  private View rightTimeView;

  @UiThread
  public TablayoutFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for both clickable views, and each is copied into its own field before
    // it is overwritten.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_left_time, "field 'tvLeftTime' and method 'onClick'");
    target.tvLeftTime = Utils.castView(view, R.id.tv_left_time, "field 'tvLeftTime'", TextView.class);
    leftTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMidTime = Utils.findRequiredViewAsType(source, R.id.tv_mid_time, "field 'tvMidTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_time, "field 'tvRightTime' and method 'onClick'");
    target.tvRightTime = Utils.castView(view, R.id.tv_right_time, "field 'tvRightTime'", TextView.class);
    rightTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollablePanel = Utils.findRequiredViewAsType(source, R.id.scrollable_panel, "field 'scrollablePanel'", ScrollablePanel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here rather than touching the fields, which are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvLeftTime = null;
    target.tvMidTime = null;
    target.tvRightTime = null;
    target.scrollablePanel = null;

    // Each listener captures target, so removing them keeps the views from holding on to the
    // fragment.
    leftTimeView.setOnClickListener(null);
    leftTimeView = null;
    rightTimeView.setOnClickListener(null);
    rightTimeView = null;

    this.target = null;
  }
}
