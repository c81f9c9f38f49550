/*
 * Looks up TakpartDialogFragment's two buttons, three payment icons and seven text views in an
 * inflated view and assigns them to the fragment. Taps on the five clickable views are routed to
 * the fragment's single onViewClicked. Each clickable view is also kept in a private field so that
 * unbind can remove its listener. unbind clears every target field and those references, and it
 * can run only once.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class TakpartDialogFragment_ViewBinding<T extends TakpartDialogFragment> implements Unbinder {
  protected T target;

  /**
   * These five references exist only so unbind can remove the click listeners it set.
   */
  private View btnDialogTakpartCancleView;

  private View btnDialogTakpartConfirmView;

  private View ivDialogTakpartPayZfbView;

  private View ivDialogTakpartPayWxView;

  private View ivDialogTakpartPayQbView;

  @UiThread
  public TakpartDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One temporary is reused for each clickable view: it is looked up, cast, stored and then
    // given a listener.
    View view;
    // findRequiredView throws if the id is missing; the message names both the field and the
    // method so the failure shows what needed the view.
    view = Utils.findRequiredView(source, R.id.btn_dialog_takpart_cancle, "field 'btnDialogTakpartCancle' and method 'onViewClicked'");
    // castView throws if the view found is not a Button.
    target.btnDialogTakpartCancle = Utils.castView(view, R.id.btn_dialog_takpart_cancle, "field 'btnDialogTakpartCancle'", Button.class);
    btnDialogTakpartCancleView = view;
    // DebouncingOnClickListener drops further taps that arrive before the first one has been
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this same method, so onViewClicked must tell them apart by
        // the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_takpart_confirm, "field 'btnDialogTakpartConfirm' and method 'onViewClicked'");
    target.btnDialogTakpartConfirm = Utils.castView(view, R.id.btn_dialog_takpart_confirm, "field 'btnDialogTakpartConfirm'", Button.class);
    btnDialogTakpartConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain text views get no listener, so no reference to them is kept for unbind.
    target.tvDialogTakpartPayNum = Utils.findRequiredViewAsType(source, R.id.tv_dialog_takpart_pay_num, "field 'tvDialogTakpartPayNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dialog_takpart_pay_zfb, "field 'ivDialogTakpartPayZfb' and method 'onViewClicked'");
    target.ivDialogTakpartPayZfb = Utils.castView(view, R.id.iv_dialog_takpart_pay_zfb, "field 'ivDialogTakpartPayZfb'", ImageView.class);
    ivDialogTakpartPayZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dialog_takpart_pay_wx, "field 'ivDialogTakpartPayWx' and method 'onViewClicked'");
    target.ivDialogTakpartPayWx = Utils.castView(view, R.id.iv_dialog_takpart_pay_wx, "field 'ivDialogTakpartPayWx'", ImageView.class);
    ivDialogTakpartPayWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dialog_takpart_pay_qb, "field 'ivDialogTakpartPayQb' and method 'onViewClicked'");
    target.ivDialogTakpartPayQb = Utils.castView(view, R.id.iv_dialog_takpart_pay_qb, "field 'ivDialogTakpartPayQb'", ImageView.class);
    ivDialogTakpartPayQbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six text views are only assigned to the target and have no click handling.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.money1 = Utils.findRequiredViewAsType(source, R.id.money1, "field 'money1'", TextView.class);
    target.money2 = Utils.findRequiredViewAsType(source, R.id.money2, "field 'money2'", TextView.class);
    target.money3 = Utils.findRequiredViewAsType(source, R.id.money3, "field 'money3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, because target is cleared at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnDialogTakpartCancle = null;
    target.btnDialogTakpartConfirm = null;
    target.tvDialogTakpartPayNum = null;
    target.ivDialogTakpartPayZfb = null;
    target.ivDialogTakpartPayWx = null;
    target.ivDialogTakpartPayQb = null;
    target.name = null;
    target.name1 = null;
    target.name2 = null;
    target.money1 = null;
    target.money2 = null;
    target.money3 = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer to
    // the target, after unbinding.
    btnDialogTakpartCancleView.setOnClickListener(null);
    btnDialogTakpartCancleView = null;
    btnDialogTakpartConfirmView.setOnClickListener(null);
    btnDialogTakpartConfirmView = null;
    ivDialogTakpartPayZfbView.setOnClickListener(null);
    ivDialogTakpartPayZfbView = null;
    ivDialogTakpartPayWxView.setOnClickListener(null);
    ivDialogTakpartPayWxView = null;
    ivDialogTakpartPayQbView.setOnClickListener(null);
    ivDialogTakpartPayQbView = null;

    // target is cleared last, so the guard at the top rejects any later call.
    this.target = null;
  }
}
