/*
 * Connects taps on AppDialog's tv_cancle and tv_confirm views to its click method through
 * debouncing listeners. Each view is kept so unbind can remove its listener and drop the
 * reference. Both views must exist under the source view, and unbind may run only once.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class AppDialog_ViewBinding<T extends AppDialog> implements Unbinder {
  protected T target;

  private View view2131297595;

  private View view2131297687;

  @UiThread
  public AppDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'click'");
    view2131297595 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a fast double tap does not call click
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'click'");
    view2131297687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the listeners means the views no longer reach the dialog after unbinding.
    view2131297595.setOnClickListener(null);
    view2131297595 = null;
    view2131297687.setOnClickListener(null);
    view2131297687 = null;

    this.target = null;
  }
}
