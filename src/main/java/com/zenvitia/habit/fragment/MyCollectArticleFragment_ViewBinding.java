/*
 * Looks up the fragment's recycler list and root layout in an inflated view, assigns them to the
 * fragment, and clears them again in unbind. The constructor has to run before the fragment
 * touches either field. unbind can run only once, because a second call finds target null and
 * throws.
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

public class MyCollectArticleFragment_ViewBinding<T extends MyCollectArticleFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyCollectArticleFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, so a layout without these ids fails here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", IRecyclerView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.ll_root = null;

    this.target = null;
  }
}
