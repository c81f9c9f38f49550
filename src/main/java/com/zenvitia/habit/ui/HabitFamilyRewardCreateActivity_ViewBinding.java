/*
 * Wires the views of the family-reward creation screen into fields of a
 * HabitFamilyRewardCreateActivity, then clears them again. The constructor looks up each field by
 * resource id in the given root view, checking most against a concrete widget type, and unbind
 * sets the same fields back to null. The constructor must run before unbind, and unbind works only
 * once per instance, because the target field is the state that records whether the bindings are
 * live.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generic over T so the same binding can fill the fields of the activity or of a subclass; the
 * fields it writes directly must not be private.
 */
public class HabitFamilyRewardCreateActivity_ViewBinding<T extends HabitFamilyRewardCreateActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public HabitFamilyRewardCreateActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // shareLine and flower are looked up without a type, so any View subclass is accepted for
    // them.
    target.shareLine = Utils.findRequiredView(source, R.id.shareLine, "field 'shareLine'");
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CircleImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.sqcode = Utils.findRequiredViewAsType(source, R.id.sqcode, "field 'sqcode'", ImageView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", ImageView.class);
    target.childView = Utils.findRequiredViewAsType(source, R.id.childView, "field 'childView'", ImageView.class);
    target.habit_touch1 = Utils.findRequiredViewAsType(source, R.id.habit_touch1, "field 'habit_touch1'", Button.class);
    target.habit_touch2 = Utils.findRequiredViewAsType(source, R.id.habit_touch2, "field 'habit_touch2'", Button.class);
    target.habit_reward_name = Utils.findRequiredViewAsType(source, R.id.habit_reward_name, "field 'habit_reward_name'", TextView.class);
    target.habit_promise_img = Utils.findRequiredViewAsType(source, R.id.habit_promise_img, "field 'habit_promise_img'", ImageView.class);
    target.habit_promise_text = Utils.findRequiredViewAsType(source, R.id.habit_promise_text, "field 'habit_promise_text'", TextView.class);
    target.flower = Utils.findRequiredView(source, R.id.flower, "field 'flower'");
    target.habit_familycreate_notice = Utils.findRequiredViewAsType(source, R.id.habit_familycreate_notice, "field 'habit_familycreate_notice'", ImageView.class);
    target.habit_familycreate_notice1 = Utils.findRequiredViewAsType(source, R.id.habit_familycreate_notice1, "field 'habit_familycreate_notice1'", ImageView.class);
    target.rl_share_root = Utils.findRequiredViewAsType(source, R.id.rl_share_root, "field 'rl_share_root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind rather than silently nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.toolbar = null;
    target.shareLine = null;
    target.pic = null;
    target.text = null;
    target.sqcode = null;
    target.parentView = null;
    target.childView = null;
    target.habit_touch1 = null;
    target.habit_touch2 = null;
    target.habit_reward_name = null;
    target.habit_promise_img = null;
    target.habit_promise_text = null;
    target.flower = null;
    target.habit_familycreate_notice = null;
    target.habit_familycreate_notice1 = null;
    target.rl_share_root = null;

    // Dropping the reference lets the activity be collected and arms the check above.
    this.target = null;
  }
}
