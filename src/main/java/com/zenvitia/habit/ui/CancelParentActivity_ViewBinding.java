/*
 * Binds CancelParentActivity's five view fields from a root view and routes taps on the get-code
 * text and the confirm button to its onViewClicked through debouncing listeners. unbind nulls the
 * fields, removes both listeners and clears the target; a second call throws
 * IllegalStateException.
 */
package com.zenvitia.habit.ui;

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

public class CancelParentActivity_ViewBinding<T extends CancelParentActivity> implements Unbinder {
  protected T target;

  private View clickTvGetCheckCode;

  private View clickBtnConfirm;

  @UiThread
  public CancelParentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not a DeleteEditText throws here, during binding.
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", DeleteEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_check_code, "field 'tvGetCheckCode' and method 'onViewClicked'");
    target.tvGetCheckCode = Utils.castView(view, R.id.tv_get_check_code, "field 'tvGetCheckCode'", TextView.class);
    clickTvGetCheckCode = view;
    // The debouncing listener drops clicks until the main thread re-enables it, so a rapid double
    // tap sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    clickBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_msg_hint = Utils.findRequiredViewAsType(source, R.id.tv_msg_hint, "field 'tv_msg_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Ensures unbind runs once; a repeat would otherwise dereference the nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etCheckCode = null;
    target.tvGetCheckCode = null;
    target.btnConfirm = null;
    target.tv_content = null;
    target.tv_msg_hint = null;

    // Both listeners capture target, so detaching them removes the views' path back to the
    // activity.
    clickTvGetCheckCode.setOnClickListener(null);
    clickTvGetCheckCode = null;
    clickBtnConfirm.setOnClickListener(null);
    clickBtnConfirm = null;

    this.target = null;
  }
}
