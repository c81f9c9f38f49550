/*
 * Builds GiftAddressActivity's view references from the inflated layout and wires four of them to
 * the activity's single onClick(View) handler. The constructor does every lookup at once, and any
 * missing or wrongly typed id makes Butter Knife throw, so the layout and the activity fields must
 * stay in step. The clickable views are also kept in this object's own fields because unbind needs
 * them to remove the listeners after the activity's references are cleared. unbind may be called
 * once per binding.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class GiftAddressActivity_ViewBinding<T extends GiftAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener; it is set together with target.ivBack.
   */
  private View ivBackView;

  private View tvRightView;

  private View lineAddrView;

  private View submitView;

  @UiThread
  public GiftAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until the main thread has run again after the
    // first one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.habitName = Utils.findRequiredViewAsType(source, R.id.habitName, "field 'habitName'", TextView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.iv_name = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'iv_name'", TextView.class);
    // line_addr is stored as a plain View with no cast, unlike the other clickable views, and it
    // uses a different id from lineAddr, which is bound at the end.
    view = Utils.findRequiredView(source, R.id.line_addr, "field 'line_addr' and method 'onClick'");
    target.line_addr = view;
    lineAddrView = view;
    // All four listeners pass the clicked view to the same method, so GiftAddressActivity.onClick
    // must tell them apart by the view or its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_userName = Utils.findRequiredViewAsType(source, R.id.iv_userName, "field 'iv_userName'", TextView.class);
    target.iv_userName1 = Utils.findRequiredViewAsType(source, R.id.iv_userName1, "field 'iv_userName1'", TextView.class);
    target.iv_userName2 = Utils.findRequiredViewAsType(source, R.id.iv_userName2, "field 'iv_userName2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineAddr = Utils.findRequiredView(source, R.id.lineAddr, "field 'lineAddr'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first call, so a second call throws here instead of
    // touching listener fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.toolbar = null;
    target.habitName = null;
    target.iv_pic = null;
    target.iv_name = null;
    target.line_addr = null;
    target.iv_userName = null;
    target.iv_userName1 = null;
    target.iv_userName2 = null;
    target.submit = null;
    target.lineAddr = null;

    // Each anonymous listener holds the activity, so the listeners are removed as well; leaving
    // one attached would keep the activity reachable from its view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    lineAddrView.setOnClickListener(null);
    lineAddrView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
