/*
 * Sets AppGuideActivity's vpGuide from the R.id.vp_guide ViewPager when constructed, and clears it
 * on unbind, which throws if the bindings are already cleared.
 */
package com.zenvitia.habit.add.activity.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class AppGuideActivity_ViewBinding<T extends AppGuideActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AppGuideActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no vp_guide view of type ViewPager, naming the field in the
    // message.
    target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpGuide = null;

    this.target = null;
  }
}
