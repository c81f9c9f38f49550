/*
 * Connects the activity layout's btn_start_order_family to OrderFamliyActivity.onClick through a
 * debounced listener. The view is kept only so unbind can remove that listener. The lookup fails
 * if the id is missing from the layout, and unbind throws if it is called a second time.
 */
package com.zenvitia.habit.add.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class OrderFamliyActivity_ViewBinding<T extends OrderFamliyActivity> implements Unbinder {
  protected T target;

  private View btnStartOrderFamilyView;

  @UiThread
  public OrderFamliyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_start_order_family, "method 'onClick'");
    btnStartOrderFamilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    btnStartOrderFamilyView.setOnClickListener(null);
    btnStartOrderFamilyView = null;

    this.target = null;
  }
}
