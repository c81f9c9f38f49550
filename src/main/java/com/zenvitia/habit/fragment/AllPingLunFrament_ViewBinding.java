/*
 * Sets AllPingLunFrament's rvTopicComment and line_root fields to the views found by id under the
 * given root, failing if either view is missing or of the wrong type, and sets both fields back to
 * null on unbind.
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

public class AllPingLunFrament_ViewBinding<T extends AllPingLunFrament> implements Unbinder {
  protected T target;

  @UiThread
  public AllPingLunFrament_ViewBinding(T target, View source) {
    this.target = target;

    target.rvTopicComment = Utils.findRequiredViewAsType(source, R.id.rv_topic_comment, "field 'rvTopicComment'", IRecyclerView.class);
    target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvTopicComment = null;
    target.line_root = null;

    this.target = null;
  }
}
