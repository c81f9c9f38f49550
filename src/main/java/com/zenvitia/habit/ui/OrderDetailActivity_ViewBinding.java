/*
 * Connects the order detail screen's layout to the fields and click handler of
 * OrderDetailActivity. The constructor finds every required view by id under the root view and
 * assigns it to the matching field. For the back icon and the service phone view, it also installs
 * click listeners that forward to the activity's onClick. unbind nulls every field, removes those
 * two listeners, and clears the target. The binding can therefore be released only once.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the activity fields so unbind can still reach the clickable views after those
   * fields are nulled.
   */
  private View ivBackClickView;

  private View shopPhoneClickView;

  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View iv_back;
    // The back icon is both a field and a click source. It is found once as a plain View, then
    // cast to ImageView for the field, while the plain reference is kept for the listener.
    iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(iv_back, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = iv_back;
    // The debouncing listener hands each accepted click to target.onClick, which switches on the
    // view id.
    iv_back.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.to_right = Utils.findRequiredView(source, R.id.to_right, "field 'to_right'");
    target.order_name = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'order_name'", TextView.class);
    target.order_phone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'order_phone'", TextView.class);
    target.order_address = Utils.findRequiredViewAsType(source, R.id.order_address, "field 'order_address'", TextView.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.shop_pic = Utils.findRequiredViewAsType(source, R.id.shop_pic, "field 'shop_pic'", ImageView.class);
    target.shop_name1 = Utils.findRequiredViewAsType(source, R.id.shop_name1, "field 'shop_name1'", TextView.class);
    target.shop_name2 = Utils.findRequiredViewAsType(source, R.id.shop_name2, "field 'shop_name2'", TextView.class);
    target.shop_price = Utils.findRequiredViewAsType(source, R.id.shop_price, "field 'shop_price'", TextView.class);
    target.shop_EXPRESS_MONEY = Utils.findRequiredViewAsType(source, R.id.shop_EXPRESS_MONEY, "field 'shop_EXPRESS_MONEY'", TextView.class);
    target.shop_jifen = Utils.findRequiredViewAsType(source, R.id.shop_jifen, "field 'shop_jifen'", TextView.class);
    target.shop_fs = Utils.findRequiredViewAsType(source, R.id.shop_fs, "field 'shop_fs'", TextView.class);
    target.shop_money = Utils.findRequiredViewAsType(source, R.id.shop_money, "field 'shop_money'", TextView.class);
    target.order_state = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'order_state'", TextView.class);
    View shop_phone;
    // The phone view is stored as a plain View, so any view type in the layout works here.
    shop_phone = Utils.findRequiredView(source, R.id.shop_phone, "field 'shop_phone' and method 'onClick'");
    target.shop_phone = shop_phone;
    shopPhoneClickView = shop_phone;
    // It uses the same forwarding as the back icon, so both clicks reach one onClick method.
    shop_phone.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.order_wl = Utils.findRequiredViewAsType(source, R.id.order_wl, "field 'order_wl'", TextView.class);
    target.order_bh = Utils.findRequiredViewAsType(source, R.id.order_bh, "field 'order_bh'", TextView.class);
    target.line_wl = Utils.findRequiredView(source, R.id.line_wl, "field 'line_wl'");
    target.addressline = Utils.findRequiredViewAsType(source, R.id.addressline, "field 'addressline'", LinearLayout.class);
    target.tvGoodsGift = Utils.findRequiredViewAsType(source, R.id.tv_goods_gift, "field 'tvGoodsGift'", TextView.class);
    target.shopNo = Utils.findRequiredViewAsType(source, R.id.shop_no, "field 'shopNo'", TextView.class);
    target.shopTime = Utils.findRequiredViewAsType(source, R.id.shop_time, "field 'shopTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a null here means this binding was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.toolbar = null;
    target.to_right = null;
    target.order_name = null;
    target.order_phone = null;
    target.order_address = null;
    target.shop_name = null;
    target.shop_pic = null;
    target.shop_name1 = null;
    target.shop_name2 = null;
    target.shop_price = null;
    target.shop_EXPRESS_MONEY = null;
    target.shop_jifen = null;
    target.shop_fs = null;
    target.shop_money = null;
    target.order_state = null;
    target.shop_phone = null;
    target.order_wl = null;
    target.order_bh = null;
    target.line_wl = null;
    target.addressline = null;
    target.tvGoodsGift = null;
    target.shopNo = null;
    target.shopTime = null;

    // Listeners are removed only after the fields are nulled. The private click-view references
    // are what still point at the views.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    shopPhoneClickView.setOnClickListener(null);
    shopPhoneClickView = null;

    // Cleared last, so the check at the top of unbind rejects any later call.
    this.target = null;
  }
}
