/*
 * Holds the ButterKnife binding for CircleChildFragment: it looks up the recycler view, stores it
 * in the fragment's field and attaches a debouncing click listener that forwards to onViewClicked.
 * unbind clears the field and the listener, and a second call throws because target is already
 * null.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.zenvitia.habit.R;

public class CircleChildFragment_ViewBinding<T extends CircleChildFragment> implements Unbinder {
  protected T target;

  private View view2131297253;

  @UiThread
  public CircleChildFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView' and method 'onViewClicked'");
    target.recyclerView = Utils.castView(view, R.id.recyclerView, "field 'recyclerView'", IRecyclerView.class);
    // The reference is kept so unbind can remove the click listener.
    view2131297253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    // Removes the listener so the view no longer holds the fragment, then drops the reference.
    view2131297253.setOnClickListener(null);
    view2131297253 = null;

    this.target = null;
  }
}
