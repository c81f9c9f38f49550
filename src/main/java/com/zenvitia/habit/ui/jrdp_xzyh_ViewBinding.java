/*
 * Binds the five views of jrdp_xzyh by id into its fields and nulls them again in unbind.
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

public class jrdp_xzyh_ViewBinding<T extends jrdp_xzyh> implements Unbinder {
  protected T target;

  @UiThread
  public jrdp_xzyh_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required and throws, naming the quoted field, if the id is absent or has
    // another view type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.lb = Utils.findRequiredViewAsType(source, R.id.lb, "field 'lb'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.tv_title = null;
    target.iv_right = null;
    target.tv_right = null;
    target.lb = null;

    // Clearing the target is what the check above detects on a repeated unbind.
    this.target = null;
  }
}
