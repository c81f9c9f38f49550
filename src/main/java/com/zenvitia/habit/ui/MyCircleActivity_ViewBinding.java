/*
 * Binds the views of a MyCircleActivity layout into the activity's fields and sends clicks on
 * three of them to the activity's single onClick. The constructor looks up each view by id under
 * source and casts it to the field's type. The views that get listeners are also kept in fields,
 * so unbind can detach those listeners after it clears the activity's fields. unbind may run only
 * once, because it nulls target and a second call throws.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.zenvitia.habit.R;

public class MyCircleActivity_ViewBinding<T extends MyCircleActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * These fields hold the views that have click listeners, so unbind can still reach them after
   * the activity's own fields are nulled.
   */
  private View view2131296704;

  private View view2131297995;

  private View view2131297385;

  @UiThread
  public MyCircleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // contain every one of these views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // tv_right is both a field and a click source, so it is found once, cast for the field, and
    // then kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297995 = view;
    // Each listener passes the clicked view on, so the one onClick method can tell the three
    // sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    view2131297385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.irvMyCircle = Utils.findRequiredViewAsType(source, R.id.irv_my_circle, "field 'irvMyCircle'", IRecyclerView.class);
    target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
    // iv_back has no matching field in the activity. Only its listener is bound, and the view is
    // kept solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here, before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivRight = null;
    target.toolbar = null;
    target.tvRight = null;
    target.etSearchContent = null;
    target.search = null;
    target.irvMyCircle = null;
    target.line_root = null;

    // Clearing the listeners stops these views from holding anonymous listeners that still
    // reference the activity.
    view2131297995.setOnClickListener(null);
    view2131297995 = null;
    view2131297385.setOnClickListener(null);
    view2131297385 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;

    this.target = null;
  }
}
