/*
 * Connects MonthBDActivity's bound fields to views found by id in the given source view, and
 * routes taps on the back button, the summary row and the four tabs to the activity's click
 * method. Each clickable view is also kept in a private field so unbind can remove its listener,
 * and unbind then nulls every bound field on the activity. The constructor must run before the
 * activity touches any bound field, and unbind may be called only once.
 */
package com.zenvitia.habit.ui.bangdan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.zenvitia.habit.widget.MyListView;
import com.zenvitia.habit.widget.XScrollView;

public class MonthBDActivity_ViewBinding<T extends MonthBDActivity> implements Unbinder {
  /**
   * unbind clears this, and a null value marks the bindings as already released.
   */
  protected T target;

  /**
   * These six views are kept only for unbind, which takes the listener off each of them.
   */
  private View ivBackView;

  private View lineView;

  private View line1View;

  private View line2View;

  private View line3View;

  private View line4View;

  @UiThread
  public MonthBDActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookup: a layout without R.id.iv_back fails here, and the description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'click'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters out repeated taps in quick succession, then passes the
    // view to click, whose switch tells the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views that are only read or written, never tapped, are found and cast in one step and get no
    // listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", XScrollView.class);
    target.irvFaxian = Utils.findRequiredViewAsType(source, R.id.irv_faxian, "field 'irvFaxian'", MyListView.class);
    // line and line1 to line4 are plain View fields, so no cast is needed, but each gets the same
    // click route.
    view = Utils.findRequiredView(source, R.id.line, "field 'line' and method 'click'");
    target.line = view;
    lineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line1, "field 'line1' and method 'click'");
    target.line1 = view;
    line1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line2, "field 'line2' and method 'click'");
    target.line2 = view;
    line2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line3, "field 'line3' and method 'click'");
    target.line3 = view;
    line3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line4, "field 'line4' and method 'click'");
    target.line4 = view;
    line4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Tab images and labels that selectTab and getMyData write to, so they must be bound before
    // either of those runs.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.tv_num1 = Utils.findRequiredViewAsType(source, R.id.num1, "field 'tv_num1'", TextView.class);
    target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.num2, "field 'tv_num2'", TextView.class);
    target.tv_num3 = Utils.findRequiredViewAsType(source, R.id.num3, "field 'tv_num3'", TextView.class);
    target.tv_num4 = Utils.findRequiredViewAsType(source, R.id.num4, "field 'tv_num4'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity's view fields are null, so any later use of them on the activity
    // hits null.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.scroll = null;
    target.irvFaxian = null;
    target.line = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.line4 = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.tv_num1 = null;
    target.tv_num2 = null;
    target.tv_num3 = null;
    target.tv_num4 = null;
    target.tv_time = null;
    target.tv_text1 = null;
    target.tv_text2 = null;

    // Listeners are removed from the views because each one holds the activity through the
    // captured target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    lineView.setOnClickListener(null);
    lineView = null;
    line1View.setOnClickListener(null);
    line1View = null;
    line2View.setOnClickListener(null);
    line2View = null;
    line3View.setOnClickListener(null);
    line3View = null;
    line4View.setOnClickListener(null);
    line4View = null;

    // Cleared last, so the check at the top trips on any further call.
    this.target = null;
  }
}
