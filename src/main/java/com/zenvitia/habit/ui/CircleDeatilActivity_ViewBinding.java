/*
 * Binds CircleDeatilActivity's recycler view, root layout and publish icon to its fields and
 * clears them in unbind. No view gets a click listener here, so unbind only sets fields to null.
 * Calling unbind twice throws.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.zenvitia.habit.custom.view.observableView.ObservableRecyclerView;

public class CircleDeatilActivity_ViewBinding<T extends CircleDeatilActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CircleDeatilActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so layout mismatches
    // show up when the activity binds.
    target.rvCircleDetail = Utils.findRequiredViewAsType(source, R.id.rv_circle_detail, "field 'rvCircleDetail'", ObservableRecyclerView.class);
    target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
    target.ivCircleDetailPublish = Utils.findRequiredViewAsType(source, R.id.iv_circle_detail_publish, "field 'ivCircleDetailPublish'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvCircleDetail = null;
    target.line_root = null;
    target.ivCircleDetailPublish = null;

    this.target = null;
  }
}
