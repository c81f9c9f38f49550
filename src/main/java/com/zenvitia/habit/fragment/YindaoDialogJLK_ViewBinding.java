/*
 * Butter Knife binding for YindaoDialogJLK: it finds line_root1 in source and routes that view's
 * clicks to btnClick through a debouncing listener. It assigns no fields on the target. The
 * constructor throws if the id is missing, and unbind detaches the listener.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class YindaoDialogJLK_ViewBinding<T extends YindaoDialogJLK> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the click listener.
   */
  private View lineRoot1View;

  @UiThread
  public YindaoDialogJLK_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.line_root1, "method 'btnClick'");
    lineRoot1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    lineRoot1View.setOnClickListener(null);
    lineRoot1View = null;

    this.target = null;
  }
}
