/*
 * Wires a CircleIntroduceActivity's widgets and click handlers to views found under a source view,
 * and undoes that wiring later. The constructor looks up each view by id and stores it in the
 * matching target field. For four clickable views it also installs a debouncing listener that
 * forwards to target.onClick, and keeps those four views in its own fields. unbind clears every
 * target field, detaches the four listeners and drops its target reference, so a second call
 * throws.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.zenvitia.habit.widget.TagContainerLayout;

public class CircleIntroduceActivity_ViewBinding<T extends CircleIntroduceActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; unbind treats a null value as a sign that the
     * bindings are already cleared.
     */
    protected T target;

    /**
     * Each clickable view is kept in a field like this one only so unbind can remove the listener
     * installed on it.
     */
    private View view2131297968;

    private View view2131297860;

    private View view2131296369;

    private View view2131296704;

    @UiThread
    public CircleIntroduceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the quoted field when the id is
        // absent or the view is not of the given type, so a layout missing any of these ids stops
        // construction.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.xrvQuanziFriend = Utils.findRequiredViewAsType(source, R.id.xrv_quanzi_friend, "field 'xrvQuanziFriend'", RecyclerView.class);
        target.tagChecked = Utils.findRequiredViewAsType(source, R.id.tag_checked, "field 'tagChecked'", TagContainerLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvCircleHead = Utils.findRequiredViewAsType(source, R.id.tv_circle_head, "field 'tvCircleHead'", ImageView.class);
        target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tvCircleName'", TextView.class);
        target.tvCircleId = Utils.findRequiredViewAsType(source, R.id.tv_circle_id, "field 'tvCircleId'", TextView.class);
        target.tvCircleTime = Utils.findRequiredViewAsType(source, R.id.tv_circle_time, "field 'tvCircleTime'", TextView.class);
        // Views that need both a field and a click handler are fetched once with findRequiredView
        // and then cast. The same View instance is therefore stored in the target field, kept for
        // unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_peo_num, "field 'tvPeoNum' and method 'onClick'");
        target.tvPeoNum = Utils.castView(view, R.id.tv_peo_num, "field 'tvPeoNum'", TextView.class);
        view2131297968 = view;
        // The anonymous listener captures the final target parameter, so the view keeps the
        // activity reachable until unbind clears the listener. All four listeners route to the
        // same onClick, which has to tell the views apart by the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvJianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tvJianjie'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_join_private_circle, "field 'tvJoinPrivateCircle' and method 'onClick'");
        target.tvJoinPrivateCircle = Utils.castView(view, R.id.tv_join_private_circle, "field 'tvJoinPrivateCircle'", TextView.class);
        view2131297860 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCircleIntroducePrivateLabel = Utils.findRequiredViewAsType(source, R.id.tv_circle_introduce_private_label, "field 'tvCircleIntroducePrivateLabel'", TextView.class);
        target.tvCircleIntroducePrivate = Utils.findRequiredViewAsType(source, R.id.tv_circle_introduce_private, "field 'tvCircleIntroducePrivate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_circle_introduce_suggest, "field 'btnCircleIntroduceSuggest' and method 'onClick'");
        target.btnCircleIntroduceSuggest = Utils.castView(view, R.id.btn_circle_introduce_suggest, "field 'btnCircleIntroduceSuggest'", Button.class);
        view2131296369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back view gets only a click handler and no target field, so unbind has no field to
        // null for it but still clears its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131296704 = view;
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
        // A second unbind stops here instead of dereferencing state that was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        

        target.tvTitle = null;
        target.ivRight = null;
        target.xrvQuanziFriend = null;
        target.tagChecked = null;
        target.tvRight = null;
        target.toolbar = null;
        target.tvCircleHead = null;
        target.tvCircleName = null;
        target.tvCircleId = null;
        target.tvCircleTime = null;
        target.tvPeoNum = null;
        target.tvAddress = null;
        target.tvJianjie = null;
        target.tvJoinPrivateCircle = null;
        target.tvCircleIntroducePrivateLabel = null;
        target.tvCircleIntroducePrivate = null;
        target.btnCircleIntroduceSuggest = null;

        // Listeners are removed before the references are dropped, because clearing only the
        // fields would leave each view's listener still holding the target.
        view2131297968.setOnClickListener(null);
        view2131297968 = null;
        view2131297860.setOnClickListener(null);
        view2131297860 = null;
        view2131296369.setOnClickListener(null);
        view2131296369 = null;
        view2131296704.setOnClickListener(null);
        view2131296704 = null;

        this.target = null;
    }
}
