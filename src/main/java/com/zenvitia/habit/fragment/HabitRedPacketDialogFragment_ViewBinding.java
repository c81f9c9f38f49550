/*
 * Binds HabitRedPacketDialogFragment's seven view fields to the inflated layout and checks their
 * types. There are no click bindings: the fragment sets its listeners itself in onCreateView.
 * unbind nulls the fields and can run only once.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class HabitRedPacketDialogFragment_ViewBinding<T extends HabitRedPacketDialogFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HabitRedPacketDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or wrong type throws here, and the message names the field.
    target.iv_habit_time = Utils.findRequiredViewAsType(source, R.id.iv_habit_time, "field 'iv_habit_time'", ImageView.class);
    target.iv_home_reward_text = Utils.findRequiredViewAsType(source, R.id.iv_home_reward_text, "field 'iv_home_reward_text'", TextView.class);
    target.iv_home_reward = Utils.findRequiredViewAsType(source, R.id.iv_home_reward, "field 'iv_home_reward'", TextView.class);
    // These four are plain views, so there is no type check.
    target.promise = Utils.findRequiredView(source, R.id.promise, "field 'promise'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.habit_family_voice = Utils.findRequiredView(source, R.id.habit_family_voice, "field 'habit_family_voice'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_habit_time = null;
    target.iv_home_reward_text = null;
    target.iv_home_reward = null;
    target.promise = null;
    target.line2 = null;
    target.line1 = null;
    target.habit_family_voice = null;
  }
}
