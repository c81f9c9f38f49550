/*
 * Binds ContactsDetailActivity's view fields by id from the source view and routes send-button
 * clicks to its onClick. unbind reverses this: it nulls the fields and removes the click listener,
 * and it may run only once.
 */
package com.zenvitia.habit.add.activity.clas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class ContactsDetailActivity_ViewBinding<T extends ContactsDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately so unbind can remove the click listener after target.btn_send has been nulled.
   */
  private View btnSendView;

  @UiThread
  public ContactsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    View view;
    // A required lookup throws if the id is absent, naming the field and method from this
    // description in the error.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'onClick'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", Button.class);
    btnSendView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap does not send the same
    // message twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.swipeRefreshLayout = null;
    target.etInput = null;
    target.btn_send = null;
    target.recyclerView = null;
    target.tv_right = null;

    // Removing the listener stops the button from holding a reference to the activity after
    // unbinding.
    btnSendView.setOnClickListener(null);
    btnSendView = null;

    this.target = null;
  }
}
