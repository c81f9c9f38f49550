/*
 * Assigns ClassNoFragment's prompt text view and its XScrollView from the inflated layout, and
 * clears both fields again in unbind().
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.zenvitia.habit.widget.XScrollView;

public class ClassNoFragment_ViewBinding<T extends ClassNoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ClassNoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvClassNo = Utils.findRequiredViewAsType(source, R.id.tv_class_no, "field 'tvClassNo'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", XScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvClassNo = null;
    target.scroll = null;

    this.target = null;
  }
}
