/*
 * Connects JiangPinAddressActivity's @BindView fields and its @OnClick method to the views in a
 * layout. The constructor looks up every required view and assigns it to the matching field. On
 * the back, save and area-row views it installs debouncing listeners that forward taps to
 * target.onClick. unbind reverses this by clearing the fields, removing those listeners and
 * dropping the target.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class JiangPinAddressActivity_ViewBinding<T extends JiangPinAddressActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null in unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View ivBackView;

  private View llChangeAreaView;

  private View tvSaveView;

  @UiThread
  public JiangPinAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Taps pass through DebouncingOnClickListener, and all three clickable views route to the same
    // onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etCircleName = Utils.findRequiredViewAsType(source, R.id.et_circle_name, "field 'etCircleName'", EditText.class);
    target.etYourPhone = Utils.findRequiredViewAsType(source, R.id.et_your_phone, "field 'etYourPhone'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_change_area, "field 'llChangeArea' and method 'onClick'");
    target.llChangeArea = Utils.castView(view, R.id.ll_change_area, "field 'llChangeArea'", LinearLayout.class);
    llChangeAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddressXiangxi = Utils.findRequiredViewAsType(source, R.id.et_address_xiangxi, "field 'etAddressXiangxi'", EditText.class);
    // These underline views are bound as plain View with no cast, because the activity only
    // changes their background.
    target.etAddressXiangxiline = Utils.findRequiredView(source, R.id.et_address_xiangxiline, "field 'etAddressXiangxiline'");
    target.etCircleNameline = Utils.findRequiredView(source, R.id.et_circle_nameline, "field 'etCircleNameline'");
    target.etYourPhoneline = Utils.findRequiredView(source, R.id.et_your_phoneline, "field 'etYourPhoneline'");
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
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
    // Calling unbind twice throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.toolbar = null;
    target.etCircleName = null;
    target.etYourPhone = null;
    target.tvArea = null;
    target.llChangeArea = null;
    target.etAddressXiangxi = null;
    target.etAddressXiangxiline = null;
    target.etCircleNameline = null;
    target.etYourPhoneline = null;
    target.tvSave = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so views that
    // outlive the binding do not keep it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llChangeAreaView.setOnClickListener(null);
    llChangeAreaView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;

    this.target = null;
  }
}
