/*
 * Binds CommonConfirmDialogFragment's tip text and its cancel and confirm text views. The two
 * buttons are wired to onViewClicked through debounced listeners, which unbind() detaches again.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class CommonConfirmDialogFragment_ViewBinding<T extends CommonConfirmDialogFragment> implements Unbinder {
  protected T target;

  /**
   * The views are kept apart from the fragment's fields so that the listeners can be removed after
   * those fields are nulled.
   */
  private View tvDialogCommonConfirmCancleView;

  private View tvDialogCommonConfirmConfirmView;

  @UiThread
  public CommonConfirmDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvDialogCommonConfirmTips = Utils.findRequiredViewAsType(source, R.id.tv_dialog_common_confirm_tips, "field 'tvDialogCommonConfirmTips'", TextView.class);
    // A single lookup supplies both the field and the listener view, so the field and the click
    // handler always refer to the same TextView.
    view = Utils.findRequiredView(source, R.id.tv_dialog_common_confirm_cancle, "field 'tvDialogCommonConfirmCancle' and method 'onViewClicked'");
    target.tvDialogCommonConfirmCancle = Utils.castView(view, R.id.tv_dialog_common_confirm_cancle, "field 'tvDialogCommonConfirmCancle'", TextView.class);
    tvDialogCommonConfirmCancleView = view;
    // Debouncing drops repeated taps until the first one is handled, so onViewClicked, and through
    // it dismiss(), runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_common_confirm_confirm, "field 'tvDialogCommonConfirmConfirm' and method 'onViewClicked'");
    target.tvDialogCommonConfirmConfirm = Utils.castView(view, R.id.tv_dialog_common_confirm_confirm, "field 'tvDialogCommonConfirmConfirm'", TextView.class);
    tvDialogCommonConfirmConfirmView = view;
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

    target.tvDialogCommonConfirmTips = null;
    target.tvDialogCommonConfirmCancle = null;
    target.tvDialogCommonConfirmConfirm = null;

    // Detaching the listeners releases the anonymous classes, which hold a reference to target.
    tvDialogCommonConfirmCancleView.setOnClickListener(null);
    tvDialogCommonConfirmCancleView = null;
    tvDialogCommonConfirmConfirmView.setOnClickListener(null);
    tvDialogCommonConfirmConfirmView = null;

    this.target = null;
  }
}
