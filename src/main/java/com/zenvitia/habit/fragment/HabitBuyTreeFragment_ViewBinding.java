/*
 * Fills HabitBuyTreeFragment's picture and price fields from their ids in the source view, failing
 * if either id is absent, and clears both fields in unbind.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class HabitBuyTreeFragment_ViewBinding<T extends HabitBuyTreeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HabitBuyTreeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.ivItemBuyTree = Utils.findRequiredViewAsType(source, R.id.iv_item_buy_tree, "field 'ivItemBuyTree'", ImageView.class);
    target.tvItemBuyTree = Utils.findRequiredViewAsType(source, R.id.tv_item_buy_tree, "field 'tvItemBuyTree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed, because a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivItemBuyTree = null;
    target.tvItemBuyTree = null;

    this.target = null;
  }
}
