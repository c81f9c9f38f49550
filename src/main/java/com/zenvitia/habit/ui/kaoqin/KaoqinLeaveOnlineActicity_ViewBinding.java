/*
 * Connects KaoqinLeaveOnlineActicity's annotated fields and click handler to views in the given
 * source hierarchy, and releases them in unbind. The constructor finds each required view by id,
 * casts it to the field's type and stores it on the target. Three views get a
 * DebouncingOnClickListener that forwards to target.onClick, and those views are kept here so
 * their listeners can be removed later. unbind nulls the target's fields and the kept views and
 * then clears target, so a second call throws IllegalStateException.
 */
package com.zenvitia.habit.ui.kaoqin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.zenvitia.habit.R;

public class KaoqinLeaveOnlineActicity_ViewBinding<T extends KaoqinLeaveOnlineActicity> implements Unbinder {
    /**
     * Set in the constructor and nulled at the end of unbind. unbind uses its null state to detect
     * a repeated call.
     */
    protected T target;

    /**
     * These views are kept only so unbind can detach the click listeners set on them.
     */
    private View ivBackView;
    private View tvRightView;
    private View btnWriteView;

    @UiThread
    public KaoqinLeaveOnlineActicity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        // tv_right is looked up once and used both as the tvRight field and as a click source. The
        // description string names both uses for the error raised when the view is missing.
        View tvRightView = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(tvRightView, R.id.tv_right, "field 'tvRight'", TextView.class);
        this.tvRightView = tvRightView;
        tvRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_kaoqin_leave, "field 'recyclerView'", IRecyclerView.class);
        target.rl_kaoqin_leave_empty = Utils.findRequiredViewAsType(source, R.id.rl_kaoqin_leave_empty, "field 'rl_kaoqin_leave_empty'", RelativeLayout.class);

        // The activity has no field for iv_back or btn_kaoqin_leave_write, so only the view
        // reference and its listener are kept.
        View ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        this.ivBackView = ivBackView;
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View btnWriteView = Utils.findRequiredView(source, R.id.btn_kaoqin_leave_write, "method 'onClick'");
        this.btnWriteView = btnWriteView;
        btnWriteView.setOnClickListener(new DebouncingOnClickListener() {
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.recyclerView = null;
        target.rl_kaoqin_leave_empty = null;
        // Each listener is removed before its view reference is dropped. Afterwards the view no
        // longer calls back into the old target.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnWriteView.setOnClickListener(null);
        btnWriteView = null;

        this.target = null;
    }
}
