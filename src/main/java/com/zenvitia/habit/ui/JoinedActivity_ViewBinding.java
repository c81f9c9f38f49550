/*
 * Butter Knife binding for JoinedActivity. It assigns the title-bar views, the IRecyclerView and
 * the root layout to the target's fields. It also wires the back button to target.onViewClicked.
 * unbind clears the fields and the listener and drops the target, and a second unbind throws.
 */
package com.zenvitia.habit.ui;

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
import com.aspsine.irecyclerview.IRecyclerView;

public class JoinedActivity_ViewBinding<T extends JoinedActivity> implements Unbinder {
  protected T target;

  /**
   * The back view is kept here so unbind can remove its click listener.
   */
  private View ivBackView;

  @UiThread
  public JoinedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is looked up once as a plain View, so the same view can be cast into ivBack and
    // also given the click listener; the message names both for the error raised if it is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener guards against a rapid repeat click reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked can tell which view was tapped.
        target.onViewClicked(p0);
      }
    });
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rvPartake = Utils.findRequiredViewAsType(source, R.id.rv_partake, "field 'rvPartake'", IRecyclerView.class);
    target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rvPartake = null;
    target.line_root = null;

    // Removing the listener stops the back view from calling into the target after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
