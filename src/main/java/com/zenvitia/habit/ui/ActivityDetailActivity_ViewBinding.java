/*
 * Binds the detail screen's recycler, three action buttons and bottom bar from the given source
 * view into the target's fields, and unbind sets those fields back to null. Each lookup goes
 * through Butter Knife's findRequiredViewAsType, which throws if the id is absent or the view has
 * another type.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.zenvitia.habit.R;
import com.zenvitia.habit.add.view.ShapeTextView;

public class ActivityDetailActivity_ViewBinding<T extends ActivityDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ActivityDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", IRecyclerView.class);
    target.stv_activity_join_now = Utils.findRequiredViewAsType(source, R.id.stv_activity_join_now, "field 'stv_activity_join_now'", ShapeTextView.class);
    target.stv_activity_update = Utils.findRequiredViewAsType(source, R.id.stv_activity_update, "field 'stv_activity_update'", ShapeTextView.class);
    target.stv_activity_share = Utils.findRequiredViewAsType(source, R.id.stv_activity_share, "field 'stv_activity_share'", ShapeTextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws; each binding must be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.stv_activity_join_now = null;
    target.stv_activity_update = null;
    target.stv_activity_share = null;
    target.ll_bottom = null;

    this.target = null;
  }
}
