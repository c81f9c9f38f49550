/*
 * Connects JifenNameActivity's annotated view fields and its back-button handler to views under a
 * given root, and undoes the link on unbind. The constructor looks up each id in source, casts the
 * view to the field's type and stores it on target. The back button also gets a click listener
 * that calls target.onClick(). unbind nulls those fields, removes that listener and drops target,
 * so it can run only once.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.zenvitia.habit.R;

public class JifenNameActivity_ViewBinding<T extends JifenNameActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back-button view so unbind can remove the listener set on it.
   */
  private View view2131296704;

  @UiThread
  public JifenNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, using the description string, when the id is
    // absent from source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296704 = view;
    // DebouncingOnClickListener ignores extra clicks in a quick burst, so one flurry of taps does
    // not call finish repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // These views are only assigned; none gets a listener.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvScore = Utils.findRequiredViewAsType(source, R.id.rv_score, "field 'rvScore'", IRecyclerView.class);
    target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.toolbar = null;
    target.rvScore = null;
    target.line_root = null;

    // Removing the listener stops the back-button view from keeping a reference to the activity.
    view2131296704.setOnClickListener(null);
    view2131296704 = null;

    this.target = null;
  }
}
