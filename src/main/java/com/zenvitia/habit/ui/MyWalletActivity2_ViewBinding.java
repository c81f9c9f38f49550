/*
 * Connects MyWalletActivity2's view fields and its onViewClicked handler to the inflated layout,
 * and undoes that in unbind. The constructor looks up each view by id and casts it to its field
 * type. It gives the back, pay-out and pay-in views debouncing click listeners that all forward to
 * onViewClicked. References to those three views are kept here so unbind can detach their
 * listeners. unbind nulls the activity's fields and then its own target, so calling it twice
 * throws.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.zenvitia.habit.R;

import de.hdodenhof.circleimageview.CircleImageView;

//我的钱包
public class MyWalletActivity2_ViewBinding<T extends MyWalletActivity2> implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    protected T target;

    private View ivBackView;
    private View imgMyWalletPayOutView;
    private View imgMyWalletPayInView;

    @UiThread
    public MyWalletActivity2_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // ButterKnife's debouncing listener ignores rapid repeat taps, so one tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.rvMyWalletPay = Utils.findRequiredViewAsType(source, R.id.rv_my_wallet_pay, "field 'rvMyWalletPay'", IRecyclerView.class);
        target.tvMyWalletTextNoney = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_text_noney, "field 'tvMyWalletTextNoney'", TextView.class);
        target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
        target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
        target.touxiang_bg = Utils.findRequiredView(source, R.id.touxiang_bg, "field 'touxiang_bg'");
        target.tvLv = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'tvLv'", TextView.class);
        target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);

        // The pay-out and pay-in views have no activity field; they are held only here so their
        // listeners can be removed later.
        view = Utils.findRequiredView(source, R.id.img_my_wallet_pay_out, "method 'onViewClicked'");
        imgMyWalletPayOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_my_wallet_pay_in, "method 'onViewClicked'");
        imgMyWalletPayInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind after target has been nulled.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.rvMyWalletPay = null;
        target.tvMyWalletTextNoney = null;
        target.line_root = null;
        target.civHead = null;
        target.touxiang_bg = null;
        target.tvLv = null;
        target.tv_nick_name = null;


        // Removing the listeners drops their references to the activity held by these views.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        imgMyWalletPayOutView.setOnClickListener(null);
        imgMyWalletPayOutView = null;
        imgMyWalletPayInView.setOnClickListener(null);
        imgMyWalletPayInView = null;

        this.target = null;
    }
}
