/*
 * Sets ClassHabitBangdanRuleActivity's tvContent from the R.id.tv_content view when constructed,
 * and clears it on unbind, which may run only once per binding.
 */
package com.zenvitia.habit.add.activity.clas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class ClassHabitBangdanRuleActivity_ViewBinding<T extends ClassHabitBangdanRuleActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClassHabitBangdanRuleActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no tv_content TextView, naming the field in the message, so a
    // layout change surfaces when the screen opens.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;

    this.target = null;
  }
}
