/*
 * Butter Knife binding for ZhuanTiBgFrament: it assigns the recycler view and the root layout from
 * source, and unbind sets both back to null. The fragment's header views are not covered here. A
 * missing or mistyped id throws when the binding is constructed.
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

public class ZhuanTiBgFrament_ViewBinding<T extends ZhuanTiBgFrament> implements Unbinder {
  protected T target;

  @UiThread
  public ZhuanTiBgFrament_ViewBinding(T target, View source) {
    this.target = target;

    target.xrvZhuantiBg = Utils.findRequiredViewAsType(source, R.id.xrv_zhuanti_bg, "field 'xrvZhuantiBg'", IRecyclerView.class);
    target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrvZhuantiBg = null;
    target.line_root = null;

    this.target = null;
  }
}
