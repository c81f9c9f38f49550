/*
 * Looks up the share screen's views inside a root view, stores them in the fields of a
 * CircleShareActivity, and sends taps on six of them (back, esc and view1 to view4) to that
 * activity's single onClick. unbind reverses this: it nulls the activity's fields, detaches the
 * six listeners and drops the target, after which the object can't be used again. Each required
 * lookup throws if its id is missing from the root or the view has the wrong type, so the layout
 * must contain all fifteen ids before the constructor runs.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

/**
 * The fields are assigned directly on target, so they must be visible to this package; the type
 * parameter lets a subclass of CircleShareActivity reuse this binding.
 */
public class CircleShareActivity_ViewBinding<T extends CircleShareActivity> implements Unbinder {
  protected T target;

  /**
   * The six private view fields keep the clickable views apart from target's fields, because
   * unbind nulls target's fields before it removes the listeners.
   */
  private View ivBackView;

  private View escView;

  private View view4View;

  private View view3View;

  private View view2View;

  private View view1View;

  @UiThread
  public CircleShareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error thrown when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same target.onClick with the tapped view, so the activity has
        // to tell them apart by id.
        target.onClick(p0);
      }
    });
    // The nine views from here down to share_view are only bound, with no listener.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sq_img = Utils.findRequiredViewAsType(source, R.id.sq_img, "field 'sq_img'", ImageView.class);
    target.tv_circle_id = Utils.findRequiredViewAsType(source, R.id.tv_circle_id, "field 'tv_circle_id'", TextView.class);
    target.tv_circle_name = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tv_circle_name'", TextView.class);
    target.share_view = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'share_view'", View.class);
    // esc and view1 to view4 are kept as plain View, so no cast is done and any view type in the
    // layout fits.
    view = Utils.findRequiredView(source, R.id.esc, "field 'esc' and method 'onClick'");
    target.esc = view;
    escView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view4, "field 'view4' and method 'onClick'");
    target.view4 = view;
    view4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view3, "field 'view3' and method 'onClick'");
    target.view3 = view;
    view3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view2, "field 'view2' and method 'onClick'");
    target.view2 = view;
    view2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view1, "field 'view1' and method 'onClick'");
    target.view1 = view;
    view1View = view;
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
    // A second unbind throws instead of doing nothing, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.toolbar = null;
    target.sq_img = null;
    target.tv_circle_id = null;
    target.tv_circle_name = null;
    target.share_view = null;
    target.esc = null;
    target.view4 = null;
    target.view3 = null;
    target.view2 = null;
    target.view1 = null;

    // The listeners are removed through the private copies because target's fields are already
    // null here; clearing them drops the anonymous listeners that hold target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    escView.setOnClickListener(null);
    escView = null;
    view4View.setOnClickListener(null);
    view4View = null;
    view3View.setOnClickListener(null);
    view3View = null;
    view2View.setOnClickListener(null);
    view2View = null;
    view1View.setOnClickListener(null);
    view1View = null;

    // Cleared last, so a repeat call fails the check at the top.
    this.target = null;
  }
}
