/*
 * Binds MoreActivityFragment's recycler view and root layout from the inflated view, and clears
 * them again when unbind is called, which is what makes the fragment's null checks work.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.zenvitia.habit.R;

public class MoreActivityFragment_ViewBinding<T extends MoreActivityFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MoreActivityFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so the layout must contain both ids.
    target.rvFragmentActivityStatus = Utils.findRequiredViewAsType(source, R.id.rv_fragment_activity_status, "field 'rvFragmentActivityStatus'", IRecyclerView.class);
    target.line_root= Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvFragmentActivityStatus = null;
    target.line_root=null;

    this.target = null;
  }
}
