/*
 * Looks up the line_root layout and the icv_chengzhang recycler list in an inflated view, assigns
 * them to a MyFragment, and clears them in unbind. A missing id or a view of the wrong type throws
 * in the constructor. A second unbind throws, because target is already null.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.aspsine.irecyclerview.IRecyclerView;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
    target.icvChengzhang = Utils.findRequiredViewAsType(source, R.id.icv_chengzhang, "field 'icvChengzhang'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.line_root = null;
    target.icvChengzhang = null;

    this.target = null;
  }
}
