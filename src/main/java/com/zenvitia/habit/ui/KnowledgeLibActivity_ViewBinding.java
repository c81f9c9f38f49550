/*
 * Butter Knife binding for KnowledgeLibActivity: it assigns the five @BindView fields from the
 * source view and clears them in unbind. A second unbind throws.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.aspsine.irecyclerview.IRecyclerView;

public class KnowledgeLibActivity_ViewBinding<T extends KnowledgeLibActivity> implements Unbinder {
  protected T target;

  @UiThread
  public KnowledgeLibActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
    target.irvKnowledge = Utils.findRequiredViewAsType(source, R.id.irv_knowledge, "field 'irvKnowledge'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target left by an earlier unbind makes this call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.line_root = null;
    target.irvKnowledge = null;

    this.target = null;
  }
}
