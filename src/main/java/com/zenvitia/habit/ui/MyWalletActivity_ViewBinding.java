/*
 * Binds eight views of the wallet screen into fields of the target activity, then releases them.
 * The constructor looks up each view by its resource id inside the given root view and stores it
 * straight into the matching activity field. unbind nulls the same fields and then its own target
 * reference. That makes the binding usable for one unbind only.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.zenvitia.habit.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter lets the binding also serve subclasses of the activity, because the fields
 * are set through the target reference.
 */
public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyWalletActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_my_wallet_pay, "field 'recyclerView'", IRecyclerView.class);
    target.tvMyWalletTextNoney = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_text_noney, "field 'tvMyWalletTextNoney'", TextView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    // Unlike the others, this one is found without a type check, so any view class in the layout
    // fits the field.
    target.touxiang_bg = Utils.findRequiredView(source, R.id.touxiang_bg, "field 'touxiang_bg'");
    target.tvLv = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'tvLv'", TextView.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivRight = null;
    target.tvRight = null;
    target.recyclerView = null;
    target.tvMyWalletTextNoney = null;
    target.civHead = null;
    target.touxiang_bg = null;
    target.tvLv = null;
    target.tv_nick_name = null;

    this.target = null;
  }
}
