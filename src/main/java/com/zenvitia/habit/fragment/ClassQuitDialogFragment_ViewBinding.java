/*
 * Routes clicks on two views of ClassQuitDialogFragment's layout to the fragment's click(View)
 * method. No fields are assigned; the views are kept only so unbind() can detach their listeners.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class ClassQuitDialogFragment_ViewBinding<T extends ClassQuitDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind() can detach this view's listener later.
   */
  private View gotohabitView;

  private View closeView;

  @UiThread
  public ClassQuitDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Both the gotohabit and close views call the same click method, which has to distinguish them
    // itself, for example by view id.
    view = Utils.findRequiredView(source, R.id.gotohabit, "method 'click'");
    gotohabitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'click'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Nothing on the fragment was assigned, so unbind only detaches the listeners and releases the
    // target.
    gotohabitView.setOnClickListener(null);
    gotohabitView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
