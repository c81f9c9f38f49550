/*
 * Connects four clickable views of a ShareDialogFragment layout, with ids view1 to view4, to the
 * fragment's single onClick method, which tells them apart by the View it receives. No fragment
 * fields are set. The binding holds the four views itself so unbind can detach their listeners and
 * drop its reference to the fragment.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class ShareDialogFragment_ViewBinding<T extends ShareDialogFragment> implements Unbinder {
  protected T target;

  private View view1;

  private View view2;

  private View view3;

  private View view4;

  @UiThread
  public ShareDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView fails when the id is absent from the inflated layout, so all four ids must
    // be present in it.
    view1 = Utils.findRequiredView(source, R.id.view1, "method 'onClick'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.view2, "method 'onClick'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view3 = Utils.findRequiredView(source, R.id.view3, "method 'onClick'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view4 = Utils.findRequiredView(source, R.id.view4, "method 'onClick'");
    view4.setOnClickListener(new DebouncingOnClickListener() {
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
    // Calling unbind a second time throws here, because by then the view fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Each listener captures target, so clearing them frees the fragment from the views before the
    // references are dropped.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;

    this.target = null;
  }
}
