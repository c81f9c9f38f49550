/*
 * Connects taps on the required iv_cancle view to BuyTreeTipsDialogFragment.onViewClicked through
 * a debouncing listener. On unbind it removes that listener and drops both the view and the target
 * references. Calling unbind a second time throws IllegalStateException.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class BuyTreeTipsDialogFragment_ViewBinding<T extends BuyTreeTipsDialogFragment> implements Unbinder {
  protected T target;

  private View view2131296710;

  @UiThread
  public BuyTreeTipsDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_cancle, "method 'onViewClicked'");
    view2131296710 = view;
    // target is final so the listener can call it, and it stays reachable from the view until
    // unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131296710.setOnClickListener(null);
    view2131296710 = null;

    this.target = null;
  }
}
