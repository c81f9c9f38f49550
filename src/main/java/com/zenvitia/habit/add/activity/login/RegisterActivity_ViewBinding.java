/*
 * Connects a RegisterActivity instance to its layout. The constructor finds each required view in
 * source, stores the typed views in the activity's fields, and routes clicks on four views to the
 * activity's single onViewClicked(View) handler. unbind may run only once: it nulls those fields
 * and detaches the listeners, and a second call throws IllegalStateException.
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

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; unbind sets it to null at the end, which is
   * how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are kept here, apart from the activity fields, so unbind can remove their
   * listeners; two of them have no activity field at all.
   */
  private View tvGetCheckCodeView;

  private View btnNextStepView;

  private View tvUserAgreementView;

  private View tvCallServicePhoneView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", DeleteEditText.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", DeleteEditText.class);
    // The description names both the field and the handler, so a missing view reports which
    // binding failed; castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_get_check_code, "field 'tvGetCheckCode' and method 'onViewClicked'");
    target.tvGetCheckCode = Utils.castView(view, R.id.tv_get_check_code, "field 'tvGetCheckCode'", TextView.class);
    tvGetCheckCodeView = view;
    // A click that arrives before the previous click's re-enable post has run is dropped, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", DeleteEditText.class);
    target.etPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'etPwdConfirm'", DeleteEditText.class);
    target.etFamilyCode = Utils.findRequiredViewAsType(source, R.id.et_family_code, "field 'etFamilyCode'", DeleteEditText.class);
    target.etBookCheckCode = Utils.findRequiredViewAsType(source, R.id.et_book_check_code, "field 'etBookCheckCode'", DeleteEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound only for its click and the activity keeps no field for it, so
    // onViewClicked must tell it apart by id.
    view = Utils.findRequiredView(source, R.id.tv_yonghuxieyi, "method 'onViewClicked'");
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_service_phone, "method 'onViewClicked'");
    tvCallServicePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etCheckCode = null;
    target.tvGetCheckCode = null;
    target.etPwd = null;
    target.etPwdConfirm = null;
    target.etFamilyCode = null;
    target.etBookCheckCode = null;
    target.btnNextStep = null;

    tvGetCheckCodeView.setOnClickListener(null);
    tvGetCheckCodeView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tvCallServicePhoneView.setOnClickListener(null);
    tvCallServicePhoneView = null;

    this.target = null;
  }
}
