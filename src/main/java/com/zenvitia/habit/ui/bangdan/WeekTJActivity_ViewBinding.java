/*
 * Binds the six views of WeekTJActivity by id into its fields, and clears them again in unbind.
 */
package com.zenvitia.habit.ui.bangdan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class WeekTJActivity_ViewBinding<T extends WeekTJActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WeekTJActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: Butter Knife's findRequiredViewAsType throws if the id is missing
    // from the layout or has another view type. The quoted field name is used in that error
    // message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
    target.rcyWeek = Utils.findRequiredViewAsType(source, R.id.rcy_class_tj_week, "field 'rcyWeek'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tv_text1 = null;
    target.tv_text2 = null;
    target.rcyWeek = null;

    // Dropping the target marks these bindings as cleared for the check above.
    this.target = null;
  }
}
