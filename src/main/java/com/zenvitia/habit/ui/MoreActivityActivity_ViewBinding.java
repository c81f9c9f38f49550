/*
 * Fills MoreActivityActivity's six view fields from a source view and clears them again. The
 * constructor finds each required view by id and casts it to the field's type. unbind sets the
 * same fields and its own target to null, so a second call throws IllegalStateException. No click
 * listeners are attached here; the activity sets its own in initView.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class MoreActivityActivity_ViewBinding<T extends MoreActivityActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MoreActivityActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tlMoreActivityIndicator = Utils.findRequiredViewAsType(source, R.id.tl_more_activity_indicator, "field 'tlMoreActivityIndicator'", TabLayout.class);
    target.vpMoreActivityList = Utils.findRequiredViewAsType(source, R.id.vp_more_activity_list, "field 'vpMoreActivityList'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // ivBack is bound as a plain field so initView can attach the close listener to it.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tlMoreActivityIndicator = null;
    target.vpMoreActivityList = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.ivBack = null;

    // Dropping the target makes any later unbind call fail at the guard above.
    this.target = null;
  }
}
