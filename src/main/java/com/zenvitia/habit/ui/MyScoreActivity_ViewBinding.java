/*
 * Assigns the four @BindView views of MyScoreActivity by id from a root view; unbind sets them
 * back to null so the activity stops holding those views.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class MyScoreActivity_ViewBinding<T extends MyScoreActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyScoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each call finds the view by id in source and casts it to the given class; the quoted field
    // name identifies which binding failed.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvMyScore = Utils.findRequiredViewAsType(source, R.id.rv_my_score, "field 'rvMyScore'", RecyclerView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.rvMyScore = null;
    target.ivRight = null;

    this.target = null;
  }
}
