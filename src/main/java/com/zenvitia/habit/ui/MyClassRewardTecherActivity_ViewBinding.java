/*
 * Fills MyClassRewardTecherActivity's five @BindView fields from the views under source and sets
 * them back to null in unbind. Each lookup by id throws if the view is absent or is not the
 * expected type. The layout must therefore include rv_my_class_reward_techer and line_root as well
 * as the title bar views. Nothing is bound for clicks.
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

public class MyClassRewardTecherActivity_ViewBinding<T extends MyClassRewardTecherActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyClassRewardTecherActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
    target.rvMyClassRewardTecher = Utils.findRequiredViewAsType(source, R.id.rv_my_class_reward_techer, "field 'rvMyClassRewardTecher'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run once. A second call finds target null and throws here, before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.line_root = null;
    target.rvMyClassRewardTecher = null;

    this.target = null;
  }
}
