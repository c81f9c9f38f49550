/*
 * Binds GuanFangDynamicActivity's back button, title, right icon and recycler view from the
 * inflated layout and throws if any id is absent or has another type. Only the back button gets a
 * listener, which calls onViewClicked to close the screen. The button is also kept here so that
 * unbind can remove that listener after it nulls the activity's fields.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.zenvitia.habit.R;

public class GuanFangDynamicActivity_ViewBinding<T extends GuanFangDynamicActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  @UiThread
  public GuanFangDynamicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further taps until the main thread has run again after the
    // first one, so onViewClicked runs once for a burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rvGuanfangDynamic = Utils.findRequiredViewAsType(source, R.id.rv_guanfang_dynamic, "field 'rvGuanfangDynamic'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rvGuanfangDynamic = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
