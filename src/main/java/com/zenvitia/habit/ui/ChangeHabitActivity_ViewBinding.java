/*
 * Binds the views of ChangeHabitActivity's layout to the activity's fields and routes seven
 * clickable views to its single onClick method. The constructor looks up each view by id in
 * source, checks its type and assigns it to the target. Views that get a click handler are also
 * kept in private fields, so unbind can detach their listeners. unbind is meant to run once:
 * afterwards the target's view fields are null, and a second call throws.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

/**
 * The type parameter lets a subclass of ChangeHabitActivity reuse this binding.
 */
public class ChangeHabitActivity_ViewBinding<T extends ChangeHabitActivity> implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The seven private View fields keep the clickable views so that unbind can still reach them
   * after the target's own fields have been set to null.
   */
  private View ivBackView;

  private View tvRightView;

  private View tvDeleteHabitView;

  private View llHuodongView;

  private View llHuodong1View;

  private View llTixingshijianView;

  private View llTixingNumView;

  @UiThread
  public ChangeHabitActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, putting the description text
    // in the message, so a removed or renamed id fails as soon as the activity binds rather than
    // at first use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView throws if the found view is not an ImageView, which catches a widget type changed
    // in the layout.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap reaches onClick once. Every clickable view here forwards to the same target.onClick,
    // passing the tapped view so one handler serves all seven.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and type-checked in one call and need no cleanup
    // beyond setting the field to null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // The right-hand toolbar text is clickable too, so it follows the keep-view, bind-field,
    // forward-click pattern used for the back icon.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvHabitName = Utils.findRequiredViewAsType(source, R.id.tv_habit_name, "field 'tvHabitName'", TextView.class);
    target.tvTixingTime = Utils.findRequiredViewAsType(source, R.id.tv_tixing_time, "field 'tvTixingTime'", TextView.class);
    target.tvTixingNum = Utils.findRequiredViewAsType(source, R.id.tv_tixing_num, "field 'tvTixingNum'", TextView.class);
    target.rabtnGk = Utils.findRequiredViewAsType(source, R.id.rabtn_gk, "field 'rabtnGk'", RadioButton.class);
    target.rabtnYs = Utils.findRequiredViewAsType(source, R.id.rabtn_ys, "field 'rabtnYs'", RadioButton.class);
    target.rgAll = Utils.findRequiredViewAsType(source, R.id.rg_all, "field 'rgAll'", RadioGroup.class);
    target.tvGkShuoming = Utils.findRequiredViewAsType(source, R.id.tv_gk_shuoming, "field 'tvGkShuoming'", TextView.class);
    // The delete text, both activity rows and the two reminder rows repeat the same pattern: keep
    // the view, bind the field, forward clicks to onClick.
    view = Utils.findRequiredView(source, R.id.tv_delete_habit, "field 'tvDeleteHabit' and method 'onClick'");
    target.tvDeleteHabit = Utils.castView(view, R.id.tv_delete_habit, "field 'tvDeleteHabit'", TextView.class);
    tvDeleteHabitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_huodong, "field 'llHuodong' and method 'onClick'");
    target.llHuodong = Utils.castView(view, R.id.ll_huodong, "field 'llHuodong'", LinearLayout.class);
    llHuodongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCanyu = Utils.findRequiredViewAsType(source, R.id.tv_canyu, "field 'tvCanyu'", TextView.class);
    target.huName1 = Utils.findRequiredViewAsType(source, R.id.huName1, "field 'huName1'", TextView.class);
    target.tvCanyu1 = Utils.findRequiredViewAsType(source, R.id.tv_canyu1, "field 'tvCanyu1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_huodong1, "field 'llHuodong1' and method 'onClick'");
    target.llHuodong1 = Utils.castView(view, R.id.ll_huodong1, "field 'llHuodong1'", LinearLayout.class);
    llHuodong1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.huName = Utils.findRequiredViewAsType(source, R.id.huName, "field 'huName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tixingshijian, "field 'llTixingshijian' and method 'onClick'");
    target.llTixingshijian = Utils.castView(view, R.id.ll_tixingshijian, "field 'llTixingshijian'", LinearLayout.class);
    llTixingshijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tixing_num, "field 'llTixingNum' and method 'onClick'");
    target.llTixingNum = Utils.castView(view, R.id.ll_tixing_num, "field 'llTixingNum'", LinearLayout.class);
    llTixingNumView = view;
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
    // A second unbind fails here instead of walking fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting the target's fields to null drops its references to the layout's views when unbind
    // runs.
    target.ivBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.ivRight = null;
    target.tvHabitName = null;
    target.tvTixingTime = null;
    target.tvTixingNum = null;
    target.rabtnGk = null;
    target.rabtnYs = null;
    target.rgAll = null;
    target.tvGkShuoming = null;
    target.tvDeleteHabit = null;
    target.llHuodong = null;
    target.tvCanyu = null;
    target.huName1 = null;
    target.tvCanyu1 = null;
    target.llHuodong1 = null;
    target.huName = null;
    target.llTixingshijian = null;
    target.llTixingNum = null;

    // The anonymous listeners capture target, so removing them from the kept views cuts the link
    // from the views back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvDeleteHabitView.setOnClickListener(null);
    tvDeleteHabitView = null;
    llHuodongView.setOnClickListener(null);
    llHuodongView = null;
    llHuodong1View.setOnClickListener(null);
    llHuodong1View = null;
    llTixingshijianView.setOnClickListener(null);
    llTixingshijianView = null;
    llTixingNumView.setOnClickListener(null);
    llTixingNumView = null;

    // Cleared last; the check at the top of unbind reads this to refuse a second call.
    this.target = null;
  }
}
