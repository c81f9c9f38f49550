/*
 * Binds four views of GYDPListFragment to its fields when constructed, and releases them on
 * unbind. A view missing from source, or of another type, makes the constructor throw. The unbind
 * method nulls those fields and the stored target, so calling it a second time throws.
 */
package com.zenvitia.habit.ui.gongyu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.zenvitia.habit.R;

public class GYDPListFragment_ViewBinding<T extends GYDPListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GYDPListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Here irv_remark is taken as an IRecyclerView, matching the fragment's field and its
    // setIAdapter and footer calls.
    target.irvRemark = Utils.findRequiredViewAsType(source, R.id.irv_remark, "field 'irvRemark'", IRecyclerView.class);
    target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.tv_join_class = Utils.findRequiredViewAsType(source, R.id.tv_join_class, "field 'tv_join_class'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irvRemark = null;
    target.line_root = null;
    target.ll_empty = null;
    target.tv_join_class = null;

    this.target = null;
  }
}
