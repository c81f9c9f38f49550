/*
 * Attaches the seven views of the payment success screen to the activity's fields and clears them
 * again in unbind. Every lookup is required, so a layout that lacks any of the ids, or holds a
 * view of another type, fails during binding. No listeners are set here, because the back arrow's
 * click is wired by the activity itself in initView.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class ClassPayFeeSuccessActivity_ViewBinding<T extends ClassPayFeeSuccessActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClassPayFeeSuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each description string names its field, so a failed lookup reports which binding was
    // missing.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tvClassPayFeeSuccessName = Utils.findRequiredViewAsType(source, R.id.tv_class_pay_fee_success_name, "field 'tvClassPayFeeSuccessName'", TextView.class);
    target.tvClassPayFeeSuccessClass = Utils.findRequiredViewAsType(source, R.id.tv_class_pay_fee_success_class, "field 'tvClassPayFeeSuccessClass'", TextView.class);
    target.tvClassPayFeeSuccessServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_class_pay_fee_success_service_time, "field 'tvClassPayFeeSuccessServiceTime'", TextView.class);
    target.tvClassPayFeeSuccessMoney = Utils.findRequiredViewAsType(source, R.id.tv_class_pay_fee_success_money, "field 'tvClassPayFeeSuccessMoney'", TextView.class);
    target.tvClassPayFeeSuccessPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_class_pay_fee_success_pay_method, "field 'tvClassPayFeeSuccessPayMethod'", TextView.class);
    target.tvClassPayFeeSuccessOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_class_pay_fee_success_order_no, "field 'tvClassPayFeeSuccessOrderNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.tvClassPayFeeSuccessName = null;
    target.tvClassPayFeeSuccessClass = null;
    target.tvClassPayFeeSuccessServiceTime = null;
    target.tvClassPayFeeSuccessMoney = null;
    target.tvClassPayFeeSuccessPayMethod = null;
    target.tvClassPayFeeSuccessOrderNo = null;

    // Clearing target releases the activity and arms the check at the top of unbind.
    this.target = null;
  }
}
