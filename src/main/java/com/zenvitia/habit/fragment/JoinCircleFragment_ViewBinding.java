/*
 * Wires view1 and view2 of JoinCircleFragment's layout to the fragment's single onClick method,
 * which receives the clicked view and so must tell the two apart by id. Each view is kept in a
 * field so that unbind can remove its listener. The listeners are ButterKnife debouncing
 * listeners, which ignore rapid repeated clicks.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class JoinCircleFragment_ViewBinding<T extends JoinCircleFragment> implements Unbinder {
  protected T target;

  private View view2131298102;

  private View view2131298103;

  @UiThread
  public JoinCircleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view1, "method 'onClick'");
    view2131298102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view2, "method 'onClick'");
    view2131298103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131298102.setOnClickListener(null);
    view2131298102 = null;
    view2131298103.setOnClickListener(null);
    view2131298103 = null;

    this.target = null;
  }
}
