/*
 * Binds the login screen's views to fields of a LoginActivity and sends taps on four views to its
 * onViewClicked method. The constructor finds each view by resource id in the given root view,
 * casts it to the expected widget type and stores it on the target. The four debounced listeners
 * all pass the tapped view along, so the activity can switch on its id. unbind undoes this: it
 * nulls the target's view fields, removes every listener and clears the kept views, and it throws
 * if called a second time.
 */
package com.zenvitia.habit.add.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.view.DeleteEditText;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Views kept here only so unbind can remove their listeners; the forget-password and register
   * views have no field on the target, so these holders are the only references to them.
   */
  private View btnLoginView;

  private View tvCallServicePhoneView;

  private View tvForgetPwdView;

  private View tvRegisterView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", DeleteEditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", DeleteEditText.class);
    // A plain lookup followed by castView is used because this view both fills a field and gets a
    // listener; the description names both and goes into the error when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_service_phone, "field 'tvCallServicePhone' and method 'onViewClicked'");
    target.tvCallServicePhone = Utils.castView(view, R.id.tv_call_service_phone, "field 'tvCallServicePhone'", TextView.class);
    tvCallServicePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view only gets a click handler and fills no field on the target, so the description
    // mentions just the method.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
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
    // After the first unbind the target is null, so a repeated call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.llContent = null;
    target.etPhone = null;
    target.etPwd = null;
    target.btnLogin = null;
    target.tvCallServicePhone = null;

    // Removing the listeners drops the anonymous listeners that capture the target, so the views
    // no longer reference the activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvCallServicePhoneView.setOnClickListener(null);
    tvCallServicePhoneView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;

    this.target = null;
  }
}
