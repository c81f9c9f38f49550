/*
 * Connects MyCircleActivity1's annotated fields and click handler to views found under a source
 * view, and undoes that in unbind. The constructor looks up each required view by id and type and
 * assigns it to the target's field. Clicks on tv_right and iv_back go through
 * DebouncingOnClickListener to target.onClick. Those two views are kept in fields so that unbind,
 * after nulling the target's view fields, can remove their listeners.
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

public class MyCircleActivity1_ViewBinding<T extends MyCircleActivity1> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the tv_right click listener.
   */
  private View view2131297995;

  private View view2131296704;

  @UiThread
  public MyCircleActivity1_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong type makes the lookup throw, naming the quoted field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // tv_right is both a field and a click source, so it is found once, then cast for the field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    target.irvMyCircle = Utils.findRequiredViewAsType(source, R.id.irv_my_circle, "field 'irvMyCircle'", IRecyclerView.class);
    target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
    // iv_back has no field on the target; it is bound only for clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivRight = null;
    target.toolbar = null;
    target.tvRight = null;
    target.etSearchContent = null;
    target.irvMyCircle = null;
    target.line_root = null;

    // Removing listeners drops their references to the target.
    view2131297995.setOnClickListener(null);
    view2131297995 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;

    this.target = null;
  }
}
