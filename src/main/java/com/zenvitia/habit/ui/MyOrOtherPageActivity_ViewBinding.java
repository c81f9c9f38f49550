/*
 * Connects the two @BindView fields of MyOrOtherPageActivity to views found in a given root view,
 * and clears them again on unbind.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.zenvitia.habit.R;

public class MyOrOtherPageActivity_ViewBinding<T extends MyOrOtherPageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyOrOtherPageActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id in source and casts it to the given class; the quoted text
    // names the field when that fails.
    target.rvMyOrOtherPage = Utils.findRequiredViewAsType(source, R.id.rv_my_or_other_page, "field 'rvMyOrOtherPage'", IRecyclerView.class);
    target.ivMyOrOtherBack = Utils.findRequiredViewAsType(source, R.id.iv_my_or_other_back, "field 'ivMyOrOtherBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvMyOrOtherPage = null;
    target.ivMyOrOtherBack = null;

    this.target = null;
  }
}
