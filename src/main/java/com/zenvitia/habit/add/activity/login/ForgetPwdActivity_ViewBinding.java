/*
 * Connects ForgetPwdActivity's annotated fields to views found under the given source view and
 * routes taps on three views to onViewClicked. The constructor must run before the activity uses
 * those fields. unbind reverses all of it and can run only once, because it clears target and a
 * second call throws.
 */
package com.zenvitia.habit.add.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.view.DeleteEditText;

public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which also marks the binding as already cleared.
   */
  protected T target;

  /**
   * Views that received click listeners are kept so unbind can remove those listeners.
   */
  private View view2131297765;

  private View view2131296389;

  private View view2131297591;

  @UiThread
  public ForgetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the view is missing or has the wrong
    // type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", DeleteEditText.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", DeleteEditText.class);
    // This view serves as both a field and a click target, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_get_check_code, "field 'tvGetCheckCode' and method 'onViewClicked'");
    target.tvGetCheckCode = Utils.castView(view, R.id.tv_get_check_code, "field 'tvGetCheckCode'", TextView.class);
    view2131297765 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap cannot run two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", DeleteEditText.class);
    target.etPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'etPwdConfirm'", DeleteEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The service-phone view only gets a click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_call_service_phone, "method 'onViewClicked'");
    view2131297591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail on the listener views already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etCheckCode = null;
    target.tvGetCheckCode = null;
    target.etPwd = null;
    target.etPwdConfirm = null;
    target.btnNextStep = null;

    // Removing the listeners drops the views' references back to the activity.
    view2131297765.setOnClickListener(null);
    view2131297765 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131297591.setOnClickListener(null);
    view2131297591 = null;

    this.target = null;
  }
}
