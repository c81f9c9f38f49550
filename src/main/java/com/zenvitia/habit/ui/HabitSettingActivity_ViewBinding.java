/*
 * Wires the habit settings screen to its layout: the constructor looks up each required view by ID
 * in the given root, casts it to its declared type and stores it in the activity's field. Three
 * views, the back icon, the right toolbar text and the time row, also get a debouncing click
 * listener that forwards to the activity's onClick. unbind reverses this once, nulling every field
 * and removing those listeners; a second call throws IllegalStateException.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.zenvitia.habit.RecyclerViewpage.SpeedRecyclerView;

public class HabitSettingActivity_ViewBinding<T extends HabitSettingActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * This and the two fields below keep the clickable views so unbind can detach their listeners
   * from the same instances.
   */
  private View ivBackView;

  private View tvRightView;

  private View llSettimeView;

  @UiThread
  public HabitSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the ID is absent from source; the
    // found view is stored both as the typed field and in ivBackView for later cleanup.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not run onClick
    // twice, for example submitting the habit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without click handlers are found and cast in a single call.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.blurView = Utils.findRequiredViewAsType(source, R.id.blurView, "field 'blurView'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SpeedRecyclerView.class);
    target.tvHabitName = Utils.findRequiredViewAsType(source, R.id.tv_habit_name, "field 'tvHabitName'", TextView.class);
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'cb1'", CheckBox.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb_2, "field 'cb2'", CheckBox.class);
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb_3, "field 'cb3'", CheckBox.class);
    target.cb4 = Utils.findRequiredViewAsType(source, R.id.cb_4, "field 'cb4'", CheckBox.class);
    target.cb5 = Utils.findRequiredViewAsType(source, R.id.cb_5, "field 'cb5'", CheckBox.class);
    target.cb6 = Utils.findRequiredViewAsType(source, R.id.cb_6, "field 'cb6'", CheckBox.class);
    target.cb7 = Utils.findRequiredViewAsType(source, R.id.cb_7, "field 'cb7'", CheckBox.class);
    target.tvGkShuoming = Utils.findRequiredViewAsType(source, R.id.tv_gk_shuoming, "field 'tvGkShuoming'", TextView.class);
    target.rabtnGk = Utils.findRequiredViewAsType(source, R.id.rabtn_gk, "field 'rabtnGk'", RadioButton.class);
    target.rabtnYs = Utils.findRequiredViewAsType(source, R.id.rabtn_ys, "field 'rabtnYs'", RadioButton.class);
    target.rgAll = Utils.findRequiredViewAsType(source, R.id.rg_all, "field 'rgAll'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.ll_settime, "field 'llSettime' and method 'onClick'");
    target.llSettime = Utils.castView(view, R.id.ll_settime, "field 'llSettime'", LinearLayout.class);
    llSettimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind once target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.toolbar = null;
    target.blurView = null;
    target.mRecyclerView = null;
    target.tvHabitName = null;
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.cb4 = null;
    target.cb5 = null;
    target.cb6 = null;
    target.cb7 = null;
    target.tvGkShuoming = null;
    target.rabtnGk = null;
    target.rabtnYs = null;
    target.rgAll = null;
    target.llSettime = null;
    target.tvHour = null;
    target.tvMin = null;

    // Removing the listeners stops the views from reaching the activity through the anonymous
    // classes that capture target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llSettimeView.setOnClickListener(null);
    llSettimeView = null;

    this.target = null;
  }
}
