/*
 * Binds HabitFamilyCreateShareDialogFragment's share view to its share field and clears it on
 * unbind, which may run only once.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class HabitFamilyCreateShareDialogFragment_ViewBinding<T extends HabitFamilyCreateShareDialogFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HabitFamilyCreateShareDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    // share is looked up without a type cast and gets no listener.
    target.share = Utils.findRequiredView(source, R.id.share, "field 'share'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.share = null;

    this.target = null;
  }
}
