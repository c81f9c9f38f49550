/*
 * Connects MemberActivity's annotated view fields and its onClick handler to views found in a
 * source view, and undoes those links in unbind. The constructor finds each required view by id
 * and casts it to the field's type. It then attaches debouncing click listeners to the back and
 * search views, and both forward to target.onClick. unbind clears every field it set, detaches
 * both listeners and drops the target, so a second call finds target null and throws
 * IllegalStateException.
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

public class MemberActivity_ViewBinding<T extends MemberActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so unbind can remove its listener; MemberActivity has no field for it.
   */
  private View view2131296704;

  /**
   * Holds the search view for the same reason.
   */
  private View view2131297385;

  @UiThread
  public MemberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", IRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296704 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs, so onClick is not
    // fired twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both listeners call the same target.onClick, which tells the two views apart by id.
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    view2131297385 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.toolbar = null;
    target.etSearchContent = null;
    target.line_root = null;
    target.rvMember = null;

    // Listeners are removed before the view fields are dropped, so the views no longer hold
    // callbacks into the activity.
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131297385.setOnClickListener(null);
    view2131297385 = null;

    this.target = null;
  }
}
