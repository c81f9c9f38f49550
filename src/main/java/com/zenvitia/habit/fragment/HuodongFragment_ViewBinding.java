package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.aspsine.irecyclerview.IRecyclerView;

/**
 * Binds HuodongFragment's IRecyclerView and root LinearLayout by id and clears them on unbind.
 * With no click handlers, it holds no views of its own to release.
 */
public class HuodongFragment_ViewBinding<T extends HuodongFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HuodongFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fragment_activity_home, "field 'recyclerView'", IRecyclerView.class);
    target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.line_root = null;

    this.target = null;
  }
}
