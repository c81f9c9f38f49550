/*
 * Looks up the seven views of the member list screen in the root view and stores them in the
 * activity's fields. Each lookup fails with its quoted field name if the id is missing or the view
 * has the wrong type. No click listeners are attached here, so unbind only nulls the fields and
 * the target, and calling it a second time throws.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.zenvitia.habit.R;

public class ClassMenberActivity_ViewBinding<T extends ClassMenberActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClassMenberActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    target.rvClassMenber = Utils.findRequiredViewAsType(source, R.id.rv_class_menber, "field 'rvClassMenber'", IRecyclerView.class);
    target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared; the check keeps a repeated unbind
    // from nulling fields of a finished activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.etSearchContent = null;
    target.rvClassMenber = null;
    target.line_root = null;

    this.target = null;
  }
}
