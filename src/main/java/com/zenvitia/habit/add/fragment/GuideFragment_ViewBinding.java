/*
 * Sets GuideFragment's image view and confirm button from the source view. unbind nulls both
 * fields and the target, and it throws if called a second time. No click listeners are bound here;
 * the fragment attaches its own.
 */
package com.zenvitia.habit.add.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class GuideFragment_ViewBinding<T extends GuideFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GuideFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.ivFragmentGuide = Utils.findRequiredViewAsType(source, R.id.iv_fragment_guide, "field 'ivFragmentGuide'", ImageView.class);
    // btn_confirm is declared as a plain View, so no cast is needed.
    target.btn_confirm = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivFragmentGuide = null;
    target.btn_confirm = null;

    this.target = null;
  }
}
