/*
 * Connects OrderSubmitResultActivity's annotated fields to views found under a source view. The
 * constructor looks up every id, requires each view to exist and match its declared type, and
 * routes back-arrow clicks to target.onClick() through a debounced listener. unbind() reverses
 * this by nulling every field and detaching the back-arrow listener; a second unbind call throws
 * because target is already cleared.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class OrderSubmitResultActivity_ViewBinding<T extends OrderSubmitResultActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.ivBack so that unbind can still detach the click listener after the
     * target's field has been nulled.
     */
    private View ivBackView;

    @UiThread
    public OrderSubmitResultActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this field-and-method description if the layout lacks
        // iv_back, so the layout and the annotations must stay in sync.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a rapid double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        // findRequiredViewAsType combines lookup and cast; a view of the wrong class raises an
        // exception that names the field.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_orderId = Utils.findRequiredViewAsType(source, R.id.tv_orderId, "field 'tv_orderId'", TextView.class);
        target.tv_orderNmae = Utils.findRequiredViewAsType(source, R.id.tv_orderNmae, "field 'tv_orderNmae'", TextView.class);
        target.tv_orderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tv_orderNumber'", TextView.class);
        target.tv_orderDate = Utils.findRequiredViewAsType(source, R.id.tv_orderDate, "field 'tv_orderDate'", TextView.class);
        target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
        target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_orderMoney, "field 'tvOrderMoney'", TextView.class);
        target.tvOrderVideo = Utils.findRequiredViewAsType(source, R.id.tv_orderVideo, "field 'tvOrderVideo'", TextView.class);
        target.tvOrderPayWay = Utils.findRequiredViewAsType(source, R.id.tv_orderPayWay, "field 'tvOrderPayWay'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.toolbar = null;
        target.tv_orderId = null;
        target.tv_orderNmae = null;
        target.tv_orderNumber = null;
        target.tv_orderDate = null;
        target.tv_result = null;
        target.tvOrderMoney = null;
        target.tvOrderVideo = null;
        target.tvOrderPayWay = null;

        // Removing the listener drops the anonymous listener's captured reference to the target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        this.target = null;
    }
}
