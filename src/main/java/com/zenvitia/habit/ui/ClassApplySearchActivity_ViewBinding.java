/*
 * Binds the two views ClassApplySearchActivity uses by looking each up by id in the source view
 * and casting it; the quoted field text appears in the error when a required view is missing.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class ClassApplySearchActivity_ViewBinding<T extends ClassApplySearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClassApplySearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etClassId = Utils.findRequiredViewAsType(source, R.id.et_class_id, "field 'etClassId'", EditText.class);
    target.ibtnClassIdSearch = Utils.findRequiredViewAsType(source, R.id.ibtn_class_id_search, "field 'ibtnClassIdSearch'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etClassId = null;
    target.ibtnClassIdSearch = null;
  }
}
