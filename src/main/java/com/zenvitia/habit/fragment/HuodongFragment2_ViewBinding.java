/*
 * Binds HuodongFragment2's two view fields to views found in the inflated layout, and fails if
 * either id is missing or has a different type. unbind nulls both fields and the stored target, so
 * a second call throws IllegalStateException.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.zenvitia.habit.R;

public class HuodongFragment2_ViewBinding<T extends HuodongFragment2> implements Unbinder {
  protected T target;

  @UiThread
  public HuodongFragment2_ViewBinding(T target, View source) {
    this.target = target;

    target.rvFragmentActivityHome = Utils.findRequiredViewAsType(source, R.id.rv_fragment_activity_home, "field 'rvFragmentActivityHome'", IRecyclerView.class);
    target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvFragmentActivityHome = null;
    target.line_root = null;

    this.target = null;
  }
}
