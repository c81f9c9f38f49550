/*
 * Binds the views of a CircleSettingsActivity layout to the activity's @BindView fields, and later
 * clears them. The constructor looks up each id under source and assigns the typed view to its
 * field on target. unbind nulls the same fields and drops target. The binding must exist before
 * initView touches any of these fields, because initView dereferences them without checks, and
 * unbind may run only once.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.zenvitia.habit.widget.TagContainerLayout;

public class CircleSettingsActivity_ViewBinding<T extends CircleSettingsActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; after that it is null, which marks the binding as released.
   */
  protected T target;

  @UiThread
  public CircleSettingsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description when the id is missing or
    // the view has another class, so a mismatch between layout and activity fails here, at bind
    // time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tagChecked = Utils.findRequiredViewAsType(source, R.id.tag_checked, "field 'tagChecked'", TagContainerLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // tvCircleHead is bound with ImageView.class, matching its declared type in the activity, so
    // the layout view with id tv_circle_head must be an ImageView.
    target.tvCircleHead = Utils.findRequiredViewAsType(source, R.id.tv_circle_head, "field 'tvCircleHead'", ImageView.class);
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tvCircleName'", TextView.class);
    target.tvCircleId = Utils.findRequiredViewAsType(source, R.id.tv_circle_id, "field 'tvCircleId'", TextView.class);
    target.tvCircleTime = Utils.findRequiredViewAsType(source, R.id.tv_circle_time, "field 'tvCircleTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvJianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tvJianjie'", TextView.class);
    target.rgAll = Utils.findRequiredViewAsType(source, R.id.rg_all, "field 'rgAll'", RadioGroup.class);
    target.tvGkShuoming = Utils.findRequiredViewAsType(source, R.id.tv_gk_shuoming, "field 'tvGkShuoming'", TextView.class);
    target.rabtnGk = Utils.findRequiredViewAsType(source, R.id.rabtn_gk, "field 'rabtnGk'", RadioButton.class);
    target.rabtnYs = Utils.findRequiredViewAsType(source, R.id.rabtn_ys, "field 'rabtnYs'", RadioButton.class);
    target.tvCircleSettingsHabit = Utils.findRequiredViewAsType(source, R.id.tv_circle_settings_habit, "field 'tvCircleSettingsHabit'", TextView.class);
    target.llCircleSettingsChangeHead = Utils.findRequiredViewAsType(source, R.id.ll_circle_settings_change_head, "field 'llCircleSettingsChangeHead'", LinearLayout.class);
    target.tvcircleSettingsManagers = Utils.findRequiredViewAsType(source, R.id.tvcircle_settings_managers, "field 'tvcircleSettingsManagers'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of nulling fields of a binding that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field bound in the constructor is set to null here, so the activity no longer holds
    // views from its layout once bindings are cleared.
    target.tvTitle = null;
    target.ivRight = null;
    target.tagChecked = null;
    target.tvRight = null;
    target.toolbar = null;
    target.tvCircleHead = null;
    target.tvCircleName = null;
    target.tvCircleId = null;
    target.tvCircleTime = null;
    target.tvAddress = null;
    target.tvJianjie = null;
    target.rgAll = null;
    target.tvGkShuoming = null;
    target.rabtnGk = null;
    target.rabtnYs = null;
    target.tvCircleSettingsHabit = null;
    target.llCircleSettingsChangeHead = null;
    target.tvcircleSettingsManagers = null;

    this.target = null;
  }
}
