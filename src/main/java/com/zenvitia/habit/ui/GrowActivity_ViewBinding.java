/*
 * Binds the four views GrowActivity uses (banner, tab bar, pager and coordinator layout) from the
 * inflated layout into the activity's fields and throws if any id is missing or has another type.
 * No click listeners are set, so unbind only nulls these fields and the target.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allure.lbanners.LMBanners;
import com.zenvitia.habit.R;

public class GrowActivity_ViewBinding<T extends GrowActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GrowActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lmBanners = Utils.findRequiredViewAsType(source, R.id.banners, "field 'lmBanners'", LMBanners.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lmBanners = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.coordinatorLayout = null;

    this.target = null;
  }
}
