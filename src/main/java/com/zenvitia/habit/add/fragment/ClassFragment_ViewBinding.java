/*
 * Fills ClassFragment's view fields from the inflated source view and sends clicks on the recycler
 * view, the join button and the floating button to target.onViewClicked. The constructor looks up
 * each view by id and casts it to the field's type. For the three clickable views it also keeps
 * the view so that unbind can detach the listener. unbind nulls the target's fields, removes those
 * listeners and drops the target. It may run only once: a second call finds the target null and
 * throws.
 */
package com.zenvitia.habit.add.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.zenvitia.habit.R;

public class ClassFragment_ViewBinding<T extends ClassFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set in the constructor; the same holds for the two
   * fields below.
   */
  private View recyclerViewClickTarget;

  private View btnClassJoinClickTarget;

  private View floatingActionButtonClickTarget;

  @UiThread
  public ClassFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView' and method 'onViewClicked'");
    target.recyclerView = Utils.castView(view, R.id.recyclerView, "field 'recyclerView'", IRecyclerView.class);
    recyclerViewClickTarget = view;
    // DebouncingOnClickListener drops taps that arrive before the previous click has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners lead to the same onViewClicked, which receives the clicked view to
        // tell them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_class_join, "field 'btnClassJoin' and method 'onViewClicked'");
    target.btnClassJoin = Utils.castView(view, R.id.btn_class_join, "field 'btnClassJoin'", Button.class);
    btnClassJoinClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no click handler, so one call does both the lookup and the cast.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.floatingActionButton, "field 'floatingActionButton' and method 'onViewClicked'");
    target.floatingActionButton = Utils.castView(view, R.id.floatingActionButton, "field 'floatingActionButton'", ImageView.class);
    floatingActionButtonClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llClassEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_class_empty_view, "field 'llClassEmptyView'", LinearLayout.class);
    target.tv_class_tongzhi_unread = Utils.findRequiredViewAsType(source, R.id.tv_class_tongzhi_unread, "field 'tv_class_tongzhi_unread'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the end of the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.btnClassJoin = null;
    target.tvTitle = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.floatingActionButton = null;
    target.llClassEmptyView = null;
    target.tv_class_tongzhi_unread = null;

    // Removing the listeners stops the views from keeping the target reachable through the
    // anonymous listeners.
    recyclerViewClickTarget.setOnClickListener(null);
    recyclerViewClickTarget = null;
    btnClassJoinClickTarget.setOnClickListener(null);
    btnClassJoinClickTarget = null;
    floatingActionButtonClickTarget.setOnClickListener(null);
    floatingActionButtonClickTarget = null;

    this.target = null;
  }
}
