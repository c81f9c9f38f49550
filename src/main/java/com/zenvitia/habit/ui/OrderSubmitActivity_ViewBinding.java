/*
 * Generated binding that connects OrderSubmitActivity's annotated fields and its onClick handler
 * to views in the given layout root. The constructor looks up each required view by id, casts it
 * and stores it on the target. It attaches a forwarding click listener to five views and keeps a
 * reference to each of them. unbind reverses all of this so the activity no longer holds views. It
 * must be called at most once per binding.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class OrderSubmitActivity_ViewBinding<T extends OrderSubmitActivity> implements Unbinder {
  /**
   * Null after unbind. A second unbind call detects this and throws.
   */
  protected T target;

  /**
   * Each clickable view is kept so unbind can detach its listener; back, address, minus, plus and
   * submit are stored in that order.
   */
  private View view2131296704;

  private View view2131296321;

  private View view2131297430;

  private View view2131296346;

  private View view2131297155;

  /**
   * Must run on the UI thread, after the layout under source is inflated. Lookups fail for any
   * required id the layout lacks.
   */
  @UiThread
  public OrderSubmitActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method only for the error message if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296704 = view;
    // The debouncing listener drops further clicks until its posted reset runs, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Toolbar views other than the back button are bound as fields only, with no click handling.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.addressline, "field 'addressline' and method 'onClick'");
    target.addressline = view;
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.order_name = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'order_name'", TextView.class);
    target.order_phone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'order_phone'", TextView.class);
    target.order_address = Utils.findRequiredViewAsType(source, R.id.order_address, "field 'order_address'", TextView.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.shop_pic = Utils.findRequiredViewAsType(source, R.id.shop_pic, "field 'shop_pic'", ImageView.class);
    target.shop_name1 = Utils.findRequiredViewAsType(source, R.id.shop_name1, "field 'shop_name1'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.value, "field 'tvCount'", TextView.class);
    target.tv_goods_confirm_count = Utils.findRequiredViewAsType(source, R.id.tv_goods_confirm_count, "field 'tv_goods_confirm_count'", TextView.class);
    // The minus view is both stored on the target, where onClick toggles its clickability, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.small, "field 'small' and method 'onClick'");
    target.small = view;
    view2131297430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shop_price = Utils.findRequiredViewAsType(source, R.id.shop_price, "field 'shop_price'", TextView.class);
    target.shop_EXPRESS_MONEY = Utils.findRequiredViewAsType(source, R.id.shop_EXPRESS_MONEY, "field 'shop_EXPRESS_MONEY'", TextView.class);
    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", Switch.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.jifenText, "field 'tvJifen'", TextView.class);
    target.tv_goods_gift = Utils.findRequiredViewAsType(source, R.id.tv_goods_gift, "field 'tv_goods_gift'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_actual_money, "field 'tvAllMoney'", TextView.class);
    // The plus and submit views get listeners only. The activity has no field for them, so nothing
    // on the target needs clearing later.
    view = Utils.findRequiredView(source, R.id.big, "method 'onClick'");
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ordersubmit, "method 'onClick'");
    view2131297155 = view;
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
    // Guards against a double unbind, which would otherwise hit null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field lets the views be collected even if the activity object outlives them.
    target.ivBack = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.toolbar = null;
    target.addressline = null;
    target.order_name = null;
    target.order_phone = null;
    target.order_address = null;
    target.shop_name = null;
    target.shop_pic = null;
    target.shop_name1 = null;
    target.tvCount = null;
    target.tv_goods_confirm_count = null;
    target.small = null;
    target.shop_price = null;
    target.shop_EXPRESS_MONEY = null;
    target.switch1 = null;
    target.tvJifen = null;
    target.tv_goods_gift = null;
    target.tvAllMoney = null;

    // Removing listeners drops each lambda's reference to target, so views no longer route clicks
    // to this activity.
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131297430.setOnClickListener(null);
    view2131297430 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131297155.setOnClickListener(null);
    view2131297155 = null;

    this.target = null;
  }
}
