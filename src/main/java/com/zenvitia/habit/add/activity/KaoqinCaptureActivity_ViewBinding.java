/*
 * Fills KaoqinCaptureActivity's @BindView fields from a root view and clears them again. The
 * constructor looks up each required view by id and casts it to the field's type. unbind sets
 * every field back to null and drops the target, so a second unbind throws IllegalStateException.
 */
package com.zenvitia.habit.add.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class KaoqinCaptureActivity_ViewBinding<T extends KaoqinCaptureActivity> implements Unbinder {
  /**
   * The activity being bound; it is null once unbind has run, which is how a repeat call is
   * detected.
   */
  protected T target;

  @UiThread
  public KaoqinCaptureActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_capture_search, "field 'etInput'", EditText.class);
    target.ll_kaoqin_capture_buy = Utils.findRequiredViewAsType(source, R.id.ll_kaoqin_capture_buy, "field 'll_kaoqin_capture_buy'", LinearLayout.class);
    target.tv_card_number = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tv_card_number'", TextView.class);
    target.tv_buy_card_money = Utils.findRequiredViewAsType(source, R.id.tv_buy_card_money, "field 'tv_buy_card_money'", TextView.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.etInput = null;
    target.ll_kaoqin_capture_buy = null;
    target.tv_card_number = null;
    target.tv_buy_card_money = null;
    target.tv_pay_money = null;
    target.tv_pay = null;

    // Dropping the reference lets the activity be collected and marks the binding as used.
    this.target = null;
  }
}
