/*
 * Connects ParentBackActivity's annotated fields to views under a source view, requiring each id
 * to exist with its declared type, and sends send-button clicks to target.click with the tapped
 * view. unbind() nulls every bound field, detaches the send-button listener and clears target, so
 * a second call throws.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class ParentBackActivity_ViewBinding<T extends ParentBackActivity> implements Unbinder {
    protected T target;

    /**
     * Held so that unbind can detach the send button's listener independently of the target's
     * field.
     */
    private View tvRightView;

    @UiThread
    public ParentBackActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        // The description names both the field and the click method, since tv_right is required
        // for both.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'click'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        // Debounced so only the first of several rapid taps reaches click; ParentBackActivity adds
        // its own ClickFilter check on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view, which click compares against R.id.tv_right.
                target.click(p0);
            }
        });
        target.tvContentDongtai = Utils.findRequiredViewAsType(source, R.id.tv_content_dongtai, "field 'tvContentDongtai'", EditText.class);
        target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
        target.tv_flower_choose = Utils.findRequiredViewAsType(source, R.id.tv_flower_choose, "field 'tv_flower_choose'", TextView.class);
        target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
        target.tv_flower_price = Utils.findRequiredViewAsType(source, R.id.tv_flower_price, "field 'tv_flower_price'", TextView.class);
        target.tv_last_jifen = Utils.findRequiredViewAsType(source, R.id.tv_last_jifen, "field 'tv_last_jifen'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.tvContentDongtai = null;
        target.tv_limit = null;
        target.tv_flower_choose = null;
        target.rec = null;
        target.tv_flower_price = null;
        target.tv_last_jifen = null;

        // Detaching the listener releases its captured reference to the activity.
        tvRightView.setOnClickListener(null);
        tvRightView = null;

        this.target = null;
    }
}
