/*
 * Binds ParentSetPwdActivity's toolbar, title bar views, a submit text, a left text, the gesture
 * lock group and a confirm-password field, and wires the back icon and the submit text to the
 * activity's onClick. Because both views share that one method, onClick has to tell them apart by
 * id. The binding keeps the two clickable views itself so unbind() can remove their listeners
 * after nulling every field.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.zenvitia.habit.widget.GestureLockViewGroup;

public class ParentSetPwdActivity_ViewBinding<T extends ParentSetPwdActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View tvSubmitView;

  @UiThread
  public ParentSetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Both listeners pass the clicked view to the same onClick, and the debouncing wrapper drops a
    // click that arrives before the previous one has been released on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    // tvSubmit is cast from the same view that receives the listener, so the field and the click
    // source are one object.
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // The gesture lock must be the app's GestureLockViewGroup under this id; any other class
    // throws during binding.
    target.idGestureLockViewGroup = Utils.findRequiredViewAsType(source, R.id.id_gestureLockViewGroup, "field 'idGestureLockViewGroup'", GestureLockViewGroup.class);
    target.etQuerenPwd = Utils.findRequiredViewAsType(source, R.id.et_queren_pwd, "field 'etQuerenPwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and a second call is reported as
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvSubmit = null;
    target.tvLeft = null;
    target.idGestureLockViewGroup = null;
    target.etQuerenPwd = null;

    // Both listeners capture target, so they are removed here before the stored views are dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    this.target = null;
  }
}
