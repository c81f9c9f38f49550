/*
 * Binds the views of a ReplyFeedBackActivity layout to the activity's fields and releases them.
 * The constructor looks up each view by id under the given root and assigns it to the target.
 * unbind nulls the five fields and the target, so bindings can be cleared only once.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class ReplyFeedBackActivity_ViewBinding<T extends ReplyFeedBackActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReplyFeedBackActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is missing or the view has
    // another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvFeedbackContent = Utils.findRequiredViewAsType(source, R.id.tv_feedback_content, "field 'tvFeedbackContent'", TextView.class);
    target.tvFeedbackReturn = Utils.findRequiredViewAsType(source, R.id.tv_feedback_return, "field 'tvFeedbackReturn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null only when unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvFeedbackContent = null;
    target.tvFeedbackReturn = null;

    this.target = null;
  }
}
