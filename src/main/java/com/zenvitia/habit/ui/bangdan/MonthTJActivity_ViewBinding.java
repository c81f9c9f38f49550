/*
 * Connects MonthTJActivity's annotated fields to views in the inflated layout. The constructor
 * looks up each view by id through Butter Knife's Utils, which fails if a view is missing or has
 * the wrong type, and assigns it to the target's field. It also routes clicks on the back arrow to
 * the activity's click method. unbind reverses this by nulling every field and removing the click
 * listener, and it can run only once per binding.
 */
package com.zenvitia.habit.ui.bangdan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.zenvitia.habit.util.MyGridView;
import com.zenvitia.habit.widget.XScrollView;

public class MonthTJActivity_ViewBinding<T extends MonthTJActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the back arrow after the field is cleared.
   */
  private View ivBackView;

  @UiThread
  public MonthTJActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and appears in the error raised when the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'click'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession before passing
    // one to target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", XScrollView.class);
    target.irvFaxian = Utils.findRequiredViewAsType(source, R.id.irv_faxian, "field 'irvFaxian'", MyGridView.class);
    target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
    // Bound as a plain View because the field is declared as View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
    target.rcy_month = Utils.findRequiredViewAsType(source, R.id.rcy_class_tj_month, "field 'rcy_month'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.toolbar = null;
    target.scroll = null;
    target.irvFaxian = null;
    target.line_root = null;
    target.line = null;
    target.iv_img = null;
    target.tv_name = null;
    target.tv_text1 = null;
    target.tv_text2 = null;
    target.rcy_month = null;

    // Removes the listener so the view no longer holds a reference back to the activity through
    // the anonymous listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
