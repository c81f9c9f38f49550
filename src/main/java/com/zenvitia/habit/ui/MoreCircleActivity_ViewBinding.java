/*
 * Butter Knife binding for MoreCircleActivity. It assigns the search field, toolbar, tab layout,
 * view pager and title-bar views to the target. It also routes clicks on the search button and on
 * the back icon to the target's single onClick(View). unbind clears the fields, removes both
 * listeners and drops the target, after which a second unbind throws.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class MoreCircleActivity_ViewBinding<T extends MoreCircleActivity> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View searchView;

  private View ivBackView;

  @UiThread
  public MoreCircleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The search view is both stored in a field and given a listener, so it is looked up once as a
    // View and then cast.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, passing the clicked view so the target can tell
        // search from back.
        target.onClick(p0);
      }
    });
    // The back icon has no field, only a click handler, so it is found as a plain View and never
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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

    target.etSearchContent = null;
    target.toolbar = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.tablayout = null;
    target.viewPager = null;
    target.search = null;

    // Removing both listeners stops the views from calling into the target after unbind.
    searchView.setOnClickListener(null);
    searchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
