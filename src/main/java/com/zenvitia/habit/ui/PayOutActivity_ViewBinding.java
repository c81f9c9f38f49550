/*
 * Connects a PayOutActivity to its layout. The constructor finds each required view under the
 * source and casts it into the matching target field. The back image, the confirm button and the
 * two payout rows also get a click listener that forwards to onViewClicked. Those four views are
 * kept in private fields so that unbind, called once afterwards, can remove the listeners; unbind
 * then clears every target field and the target itself, and throws if it is called again.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class PayOutActivity_ViewBinding<T extends PayOutActivity> implements Unbinder {
  /**
   * Non-null from construction until the end of unbind; the null check in unbind depends on that.
   */
  protected T target;

  /**
   * Holds the back image view for unbind. The next three fields hold the confirm button, the wx
   * row and the zfb row, in that order.
   */
  private View view2131296704;

  private View view2131296392;

  private View view2131297056;

  private View view2131297057;

  @UiThread
  public PayOutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296704 = view;
    // Debouncing stops quick repeat taps from each reaching onViewClicked. This matters for the
    // confirm button, since every forwarded tap that passes validation opens a new password
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_out_confirm, "field 'btnPayOutConfirm' and method 'onViewClicked'");
    target.btnPayOutConfirm = Utils.castView(view, R.id.btn_pay_out_confirm, "field 'btnPayOutConfirm'", Button.class);
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayOutMoneyAll = Utils.findRequiredViewAsType(source, R.id.tv_pay_out_money_all, "field 'tvPayOutMoneyAll'", TextView.class);
    target.etPayOutMoneyNum = Utils.findRequiredViewAsType(source, R.id.et_pay_out_money_num, "field 'etPayOutMoneyNum'", EditText.class);
    // The checkboxes are bound without a listener; payType is changed only by the row clicks
    // handled in onViewClicked.
    target.cbPayOutWx = Utils.findRequiredViewAsType(source, R.id.cb_pay_out_wx, "field 'cbPayOutWx'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_out_to_wx, "field 'llPayOutToWx' and method 'onViewClicked'");
    target.llPayOutToWx = Utils.castView(view, R.id.ll_pay_out_to_wx, "field 'llPayOutToWx'", LinearLayout.class);
    view2131297056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbPayOutZfb = Utils.findRequiredViewAsType(source, R.id.cb_pay_out_zfb, "field 'cbPayOutZfb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_out_to_zfb, "field 'llPayOutToZfb' and method 'onViewClicked'");
    target.llPayOutToZfb = Utils.castView(view, R.id.ll_pay_out_to_zfb, "field 'llPayOutToZfb'", LinearLayout.class);
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPayOutAccount = Utils.findRequiredViewAsType(source, R.id.et_pay_out_account, "field 'etPayOutAccount'", EditText.class);
    target.etPayOutAccountAgain = Utils.findRequiredViewAsType(source, R.id.et_pay_out_account_again, "field 'etPayOutAccountAgain'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds the target null and throws, rather than dereferencing view fields that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.btnPayOutConfirm = null;
    target.tvPayOutMoneyAll = null;
    target.etPayOutMoneyNum = null;
    target.cbPayOutWx = null;
    target.llPayOutToWx = null;
    target.cbPayOutZfb = null;
    target.llPayOutToZfb = null;
    target.etPayOutAccount = null;
    target.etPayOutAccountAgain = null;

    // Each listener captures the target, so detaching it here stops the saved views from keeping
    // the activity reachable after unbind.
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131297056.setOnClickListener(null);
    view2131297056 = null;
    view2131297057.setOnClickListener(null);
    view2131297057 = null;

    this.target = null;
  }
}
