/*
 * Connects KaoqinCenterActicity to its layout. The constructor finds each view behind an annotated
 * field in source and stores it in the target activity. It gives six views click listeners that
 * forward to target.onClick. It keeps those six views in its own fields so that unbind can remove
 * the listeners later. unbind clears the activity's view fields and the listeners. A second call
 * to unbind is rejected.
 */
package com.zenvitia.habit.ui.kaoqin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class KaoqinCenterActicity_ViewBinding<T extends KaoqinCenterActicity>
        implements Unbinder {
    /**
     * The activity being bound. It is set to null by unbind, and that null is how a repeated
     * unbind is detected.
     */
    protected T target;

    /**
     * Each of these six fields keeps one view that was given a click listener, for example
     * view2131296704 holds iv_back. unbind uses them to remove those listeners.
     */
    private View view2131296704;
    private View view2131296812;
    private View view2131296813;
    private View view2131297038;
    private View view2131297043;
    private View view2131297042;

    @UiThread
    public KaoqinCenterActicity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception if the id is missing from source or the
        // view has another type; the quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rv_kaoqin_calendar = Utils.findRequiredViewAsType(source, R.id.rv_kaoqin_calendar, "field 'rv_kaoqin_calendar'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        // iv_back is both a bound field and a click target, so it is found once, then cast, and
        // its description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view2131296704 = view;
        // DebouncingOnClickListener drops clicks that come in right after another one. Every
        // listener here calls the same onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_kaoqin_leave_unread = Utils.findRequiredViewAsType(source, R.id.iv_kaoqin_leave_unread, "field 'iv_kaoqin_leave_unread'", ImageView.class);
        target.tv_kaoqin_month = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_month, "field 'tv_kaoqin_month'", TextView.class);
        target.tv_kaoqin_days = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_days, "field 'tv_kaoqin_days'", TextView.class);
        target.ll_kaoqin_center_hint = Utils.findRequiredViewAsType(source, R.id.ll_kaoqin_center_hint, "field 'll_kaoqin_center_hint'", LinearLayout.class);
        // The two month arrows and the three rows below have no field in the activity, so they are
        // looked up for their click listener only.
        view = Utils.findRequiredView(source, R.id.iv_kaoqin_month_left, "method 'onClick'");
        view2131296812 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_kaoqin_month_right, "method 'onClick'");
        view2131296813 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_kaoqin_card_manage, "method 'onClick'");
        view2131297038 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_kaoqin_receiver_manage, "method 'onClick'");
        view2131297043 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_kaoqin_leave_online, "method 'onClick'");
        view2131297042 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        // Calling unbind twice throws here instead of failing later on the nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the activity from holding the views after unbind.
        target.toolbar = null;
        target.rv_kaoqin_calendar = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.iv_back = null;
        target.iv_kaoqin_leave_unread = null;
        target.tv_kaoqin_month = null;
        target.tv_kaoqin_days = null;
        target.ll_kaoqin_center_hint = null;

        // Removing each listener drops the view's link to the target held by the anonymous
        // listener, before the stored view is released.
        view2131296704.setOnClickListener(null);
        view2131296704 = null;
        view2131296812.setOnClickListener(null);
        view2131296812 = null;
        view2131296813.setOnClickListener(null);
        view2131296813 = null;
        view2131297038.setOnClickListener(null);
        view2131297038 = null;
        view2131297043.setOnClickListener(null);
        view2131297043 = null;
        view2131297042.setOnClickListener(null);
        view2131297042 = null;

        // Cleared last so that the check at the top catches a second call.
        this.target = null;
    }
}
