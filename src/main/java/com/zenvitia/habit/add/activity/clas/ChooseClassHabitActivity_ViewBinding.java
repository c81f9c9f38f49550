/*
 * Binds ChooseClassHabitActivity's annotated view fields to views found in a source view and
 * routes clicks on tv_join to the activity's onClick. The constructor fills every field and
 * attaches the click listener, and unbind reverses this by nulling the fields, detaching the
 * listener and clearing target, so it can run only once.
 */
package com.zenvitia.habit.add.activity.clas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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

public class ChooseClassHabitActivity_ViewBinding<T extends ChooseClassHabitActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept separately so unbind can remove the click listener even after target.tvJoin has been
   * nulled.
   */
  private View tvJoinView;

  /**
   * Each required lookup throws if the id is missing from source or the view is not of the given
   * type, and it names the field in the message.
   */
  @UiThread
  public ChooseClassHabitActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rbClassS = Utils.findRequiredViewAsType(source, R.id.rb_class_s, "field 'rbClassS'", RadioButton.class);
    target.rbClassM = Utils.findRequiredViewAsType(source, R.id.rb_class_m, "field 'rbClassM'", RadioButton.class);
    target.rbClassL = Utils.findRequiredViewAsType(source, R.id.rb_class_l, "field 'rbClassL'", RadioButton.class);
    target.rbClassXl = Utils.findRequiredViewAsType(source, R.id.rb_class_xl, "field 'rbClassXl'", RadioButton.class);
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    target.tvClassHabitSuitAge = Utils.findRequiredViewAsType(source, R.id.tv_class_habit_suit_age, "field 'tvClassHabitSuitAge'", TextView.class);
    target.tvClassHabitSuitHabit = Utils.findRequiredViewAsType(source, R.id.tv_class_habit_suit_habit, "field 'tvClassHabitSuitHabit'", TextView.class);
    target.tvClassHabitOther = Utils.findRequiredViewAsType(source, R.id.tv_class_habit_other, "field 'tvClassHabitOther'", TextView.class);
    target.tvClassHabitUpgrade = Utils.findRequiredViewAsType(source, R.id.tv_class_habit_upgrade, "field 'tvClassHabitUpgrade'", TextView.class);
    target.llTopIntro = Utils.findRequiredViewAsType(source, R.id.ll_top_intro, "field 'llTopIntro'", LinearLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // tv_join is looked up once and then cast, so the same view fills the field and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onClick'");
    target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", TextView.class);
    tvJoinView = view;
    // Butter Knife's debouncing listener ignores further clicks until its posted reset runs, then
    // forwards the click to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;
    target.ivBack = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.toolbar = null;
    target.rbClassS = null;
    target.rbClassM = null;
    target.rbClassL = null;
    target.rbClassXl = null;
    target.rgGroup = null;
    target.tvClassHabitSuitAge = null;
    target.tvClassHabitSuitHabit = null;
    target.tvClassHabitOther = null;
    target.tvClassHabitUpgrade = null;
    target.llTopIntro = null;
    target.coordinatorLayout = null;
    target.tvJoin = null;

    // Removing the listener means the view no longer holds the anonymous listener, which refers to
    // target.
    tvJoinView.setOnClickListener(null);
    tvJoinView = null;

    // Clearing target last marks this binding as used up.
    this.target = null;
  }
}
