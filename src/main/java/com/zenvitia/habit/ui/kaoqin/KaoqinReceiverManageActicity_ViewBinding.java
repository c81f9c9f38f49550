/*
 * Connects KaoqinReceiverManageActicity's annotated fields and its back-button handler to views
 * found in the given source hierarchy, and undoes this in unbind. The constructor finds seven
 * required views by id and type and stores them in the target's fields. The back view has no
 * field, so it is kept here only to carry a DebouncingOnClickListener that forwards to
 * target.onClick. unbind nulls those fields, removes the back listener and clears target, so
 * calling it twice throws IllegalStateException.
 */
package com.zenvitia.habit.ui.kaoqin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.zenvitia.habit.widget.MyListView;

public class KaoqinReceiverManageActicity_ViewBinding<T extends KaoqinReceiverManageActicity> implements Unbinder {
    /**
     * Non-null from construction until unbind finishes. Its null state marks the bindings as
     * already cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can detach its click listener.
     */
    private View ivBackView;

    @UiThread
    public KaoqinReceiverManageActicity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.iv_kaoqin_timecard_head = Utils.findRequiredViewAsType(source, R.id.iv_kaoqin_timecard_head, "field 'iv_kaoqin_timecard_head'", ImageView.class);
        target.tv_kaoqin_timecard_true_name = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_timecard_true_name, "field 'tv_kaoqin_timecard_true_name'", TextView.class);
        target.tv_kaoqin_timecard_school_name = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_timecard_school_name, "field 'tv_kaoqin_timecard_school_name'", TextView.class);
        target.tv_kaoqin_timecard_school_class = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_timecard_school_class, "field 'tv_kaoqin_timecard_school_class'", TextView.class);
        target.list_kaoqin_receiver = Utils.findRequiredViewAsType(source, R.id.list_kaoqin_receiver, "field 'list_kaoqin_receiver'", MyListView.class);

        View ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        this.ivBackView = ivBackView;
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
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
        // Guards against a second unbind, which would otherwise find the fields already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.ivRight = null;
        target.iv_kaoqin_timecard_head = null;
        target.tv_kaoqin_timecard_true_name = null;
        target.tv_kaoqin_timecard_school_name = null;
        target.tv_kaoqin_timecard_school_class = null;
        target.list_kaoqin_receiver = null;
        // The listener is detached before the reference is dropped, so the view stops forwarding
        // clicks to the target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        this.target = null;
    }
}
