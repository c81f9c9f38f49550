/*
 * Binds views and the back-button click into a KaoqinDetailActicity and undoes that binding. The
 * constructor assigns each annotated field by view id through the required-view lookups and routes
 * back-button clicks to target.onClick through a debouncing listener. unbind clears those fields,
 * detaches the click listener and drops the target.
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

public class KaoqinDetailActicity_ViewBinding<T extends KaoqinDetailActicity> implements Unbinder {
    /**
     * Set to null by unbind; a later unbind sees null and throws.
     */
    protected T target;

    /**
     * Keeps the back button so unbind can detach its listener after the target's fields are
     * cleared.
     */
    private View view2131296704;

    @UiThread
    public KaoqinDetailActicity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.list_kaoqin_detail_history = Utils.findRequiredViewAsType(source, R.id.list_kaoqin_detail_history, "field 'list_kaoqin_detail_history'", MyListView.class);
        target.list_kaoqin_detail_leave = Utils.findRequiredViewAsType(source, R.id.list_kaoqin_detail_leave, "field 'list_kaoqin_detail_leave'", MyListView.class);
        target.tv_kaoqin_detail_date = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_detail_date, "field 'tv_kaoqin_detail_date'", TextView.class);
        target.tv_kaoqin_detail_header = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_detail_header, "field 'tv_kaoqin_detail_header'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131296704 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws IllegalStateException rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.ivRight = null;
        target.list_kaoqin_detail_history = null;
        target.list_kaoqin_detail_leave = null;
        target.tv_kaoqin_detail_date = null;
        target.tv_kaoqin_detail_header = null;

        // Detaching the listener stops the view from calling back into an activity whose bindings
        // are gone.
        view2131296704.setOnClickListener(null);
        view2131296704 = null;

        this.target = null;
    }
}
