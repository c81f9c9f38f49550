/*
 * Attaches SchoolInviteActivity to its layout by filling the two EditText fields and the address
 * TextView. Clicks on the address label and the submit button are forwarded to the activity's
 * onClick, which switches on the view id. unbind reverses this once by nulling the fields and
 * detaching both listeners; calling it again throws IllegalStateException.
 */
package com.zenvitia.habit.add.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class SchoolInviteActivity_ViewBinding<T extends SchoolInviteActivity> implements Unbinder {
  protected T target;

  private View tvSchoolAddressView;

  private View btnSubmitView;

  @UiThread
  public SchoolInviteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etSchoolName = Utils.findRequiredViewAsType(source, R.id.et_school_name, "field 'etSchoolName'", EditText.class);
    // The address label is both a field and a click target, so the same found view is cast for the
    // field and also kept in tvSchoolAddressView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_school_address, "field 'tvSchoolAddress' and method 'onClick'");
    target.tvSchoolAddress = Utils.castView(view, R.id.tv_school_address, "field 'tvSchoolAddress'", TextView.class);
    tvSchoolAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSchoolDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_school_detail_address, "field 'etSchoolDetailAddress'", EditText.class);
    // The submit button only gets a listener; no activity field refers to it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSchoolName = null;
    target.tvSchoolAddress = null;
    target.etSchoolDetailAddress = null;

    tvSchoolAddressView.setOnClickListener(null);
    tvSchoolAddressView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
