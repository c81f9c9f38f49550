/*
 * Sets the recyclerView and fl_root fields of a VideoCourseQuestionFragment to views in its
 * inflated layout, and sets them back to null on unbind. The constructor needs the layout already
 * inflated. Only one unbind is allowed, and a second one throws IllegalStateException.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.aspsine.irecyclerview.IRecyclerView;

public class VideoCourseQuestionFragment_ViewBinding<T extends VideoCourseQuestionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VideoCourseQuestionFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", IRecyclerView.class);
    // Both lookups are required: a missing id, or a view of another class, makes the constructor
    // throw with the field named in the message.
    target.fl_root = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'fl_root'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.fl_root = null;

    // After this the fragment no longer holds the views, and the target check rejects any further
    // unbind.
    this.target = null;
  }
}
