/*
 * Sets the recyclerView and btn_video_bottom fields of a VideoCourseListFragment to views found in
 * its inflated layout, and clears them on unbind. The constructor needs the layout already
 * inflated. Unbind works once, and a second call throws IllegalStateException.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class VideoCourseListFragment_ViewBinding<T extends VideoCourseListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VideoCourseListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Looked up by the id btn_video_bottomf. If the layout has no view with that id, or the view
    // is not a Button, the constructor throws with the field name in the message.
    target.btn_video_bottom = Utils.findRequiredViewAsType(source, R.id.btn_video_bottomf, "field 'btn_video_bottom'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.btn_video_bottom = null;

    // Dropping the reference marks the binding as cleared, so the check above catches a repeated
    // unbind.
    this.target = null;
  }
}
