/*
 * Binds the views of a class fee payment screen onto the target activity's fields, wires two of
 * them to its onClick, and undoes all of it in unbind. The constructor looks up each view by id in
 * the source view. Butter Knife's required lookups throw if a view is missing or has the wrong
 * type, so the layout must contain every id. The two clickable views are kept in fields so that
 * unbind can detach their listeners. unbind is meant to run once after construction, and a second
 * call throws.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class ClassPayFeeActivity_ViewBinding<T extends ClassPayFeeActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the discount-amount view so that unbind can remove its click listener.
   */
  private View view2131297666;

  /**
   * Holds the pay view, which has a listener but no field on the target, so this reference is the
   * only way unbind can reach it.
   */
  private View view2131297961;

  @UiThread
  public ClassPayFeeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iv_kaoqin_timecard_head = Utils.findRequiredViewAsType(source, R.id.iv_kaoqin_timecard_head, "field 'iv_kaoqin_timecard_head'", ImageView.class);
    target.tv_kaoqin_timecard_true_name = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_timecard_true_name, "field 'tv_kaoqin_timecard_true_name'", TextView.class);
    target.tv_kaoqin_timecard_school_class = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_timecard_school_class, "field 'tv_kaoqin_timecard_school_class'", TextView.class);
    target.tv_kaoqin_timecard_school_name = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_timecard_school_name, "field 'tv_kaoqin_timecard_school_name'", TextView.class);
    target.tv_class_pay_fee_original_money = Utils.findRequiredViewAsType(source, R.id.tv_class_pay_fee_original_money, "field 'tv_class_pay_fee_original_money'", TextView.class);
    // The view is looked up as a plain View first so that the same instance can be cast into the
    // field and also given a listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_class_pay_fee_discounts_money, "field 'tv_class_pay_fee_discounts_money' and method 'onClick'");
    target.tv_class_pay_fee_discounts_money = Utils.castView(view, R.id.tv_class_pay_fee_discounts_money, "field 'tv_class_pay_fee_discounts_money'", TextView.class);
    view2131297666 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap calls the
    // activity's onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_class_pay_fee_service_days = Utils.findRequiredViewAsType(source, R.id.tv_class_pay_fee_service_days, "field 'tv_class_pay_fee_service_days'", TextView.class);
    target.rv_class_pay_fee_rights = Utils.findRequiredViewAsType(source, R.id.rv_class_pay_fee_rights, "field 'rv_class_pay_fee_rights'", RecyclerView.class);
    target.rv_class_pay_fee_free_services = Utils.findRequiredViewAsType(source, R.id.rv_class_pay_fee_free_services, "field 'rv_class_pay_fee_free_services'", RecyclerView.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    // Only the listener is wanted here, so findRequiredView is used without a cast and nothing is
    // stored on the target.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    view2131297961 = view;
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
    // A null target means unbind has already run, and the check turns a second call into an
    // exception instead of a null dereference on the listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_kaoqin_timecard_head = null;
    target.tv_kaoqin_timecard_true_name = null;
    target.tv_kaoqin_timecard_school_class = null;
    target.tv_kaoqin_timecard_school_name = null;
    target.tv_class_pay_fee_original_money = null;
    target.tv_class_pay_fee_discounts_money = null;
    target.tv_class_pay_fee_service_days = null;
    target.rv_class_pay_fee_rights = null;
    target.rv_class_pay_fee_free_services = null;
    target.tv_pay_money = null;

    // Listeners are cleared before the references are dropped, so the views stop holding anonymous
    // listeners that capture the target.
    view2131297666.setOnClickListener(null);
    view2131297666 = null;
    view2131297961.setOnClickListener(null);
    view2131297961 = null;

    // Nulling target last marks the binding as cleared for the check at the top.
    this.target = null;
  }
}
