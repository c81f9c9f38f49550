/*
 * Binds MainActivity's view fields. The constructor assigns each field from the source view tree
 * by id, and the lookup throws an exception naming the field when a view is missing or has another
 * type. unbind sets the same fields to null and clears target, so a second unbind throws
 * IllegalStateException.
 */
package com.zenvitia.habit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.add.view.NoScrollViewPager;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", NoScrollViewPager.class);
    target.rgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
    target.iv_first_page_guide = Utils.findRequiredViewAsType(source, R.id.iv_first_page_guide, "field 'iv_first_page_guide'", ImageView.class);
    target.iv_third_page_guide = Utils.findRequiredViewAsType(source, R.id.iv_third_page_guide, "field 'iv_third_page_guide'", ImageView.class);
    // Uses findRequiredView without a type check, so any View type with this id is accepted.
    target.rl_guide = Utils.findRequiredView(source, R.id.rl_guide, "field 'rl_guide'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpMain = null;
    target.rgMain = null;
    target.iv_first_page_guide = null;
    target.iv_third_page_guide = null;
    target.rl_guide = null;

    this.target = null;
  }
}
