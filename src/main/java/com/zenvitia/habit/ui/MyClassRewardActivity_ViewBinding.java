/*
 * Fills MyClassRewardActivity's five @BindView fields from the views under source and sets them
 * back to null in unbind. Each lookup by id throws if the view is missing or has another type, so
 * the layout must contain all five views. No listeners are bound here, because the activity sets
 * its own in initView. A second unbind throws, since target is already null by then.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.zenvitia.habit.R;

public class MyClassRewardActivity_ViewBinding<T extends MyClassRewardActivity> implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already released.
   */
  protected T target;

  @UiThread
  public MyClassRewardActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
    target.rvMyClassReward = Utils.findRequiredViewAsType(source, R.id.rv_my_class_reward, "field 'rvMyClassReward'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.line_root = null;
    target.rvMyClassReward = null;

    this.target = null;
  }
}
