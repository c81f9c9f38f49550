/*
 * Sets ChooseClassGradeFragment's recyclerView from the fragment's inflated view when constructed,
 * and nulls it on unbind; unbinding a second time throws IllegalStateException.
 */
package com.zenvitia.habit.add.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.aspsine.irecyclerview.IRecyclerView;

public class ChooseClassGradeFragment_ViewBinding<T extends ChooseClassGradeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseClassGradeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // source is the fragment's root view; a missing or wrongly typed R.id.recyclerView fails here
    // with the field named.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
