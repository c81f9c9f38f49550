/*
 * Binds views from an inflated layout into fields of a ChallActivity and releases them again. The
 * constructor looks up each required view by its id under the given root, casts it where a type is
 * given and stores it in the matching field of the target. It also attaches one debounced click
 * handler to the back image, which calls two of the target's methods. unbind() clears every field
 * the constructor set, removes that handler and forgets the target, so a second unbind() call
 * throws IllegalStateException.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.zenvitia.habit.widget.XScrollView;

/**
 * T is bounded by ChallActivity, so the same binding also fills the fields of any subclass.
 */
public class ChallActivity_ViewBinding<T extends ChallActivity> implements Unbinder {
    protected T target;
    /**
     * Holds the back view separately so that unbind() can still detach its listener after
     * target.ivBack has already been set to null.
     */
    private View ivBackView;

    @UiThread
    public ChallActivity_ViewBinding(final T target, View view) {
        this.target = target;
        // findRequiredView throws when the id is absent from the layout, and the message names
        // every field and method that depend on this view.
        View iv_back = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack', method 'onClick', and method 'onViewClicked'");
        target.ivBack = Utils.castView(iv_back, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = iv_back;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on the back
        // image runs the handler once.
        iv_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // onClick() runs first with no argument, and then onViewClicked receives the
                // clicked view, which here is always iv_back.
                target.onClick();
                target.onViewClicked(clickedView);
            }
        });
        // Each findRequiredViewAsType call fails at bind time if the id is missing or if the view
        // cannot be cast to the given class.
        target.tvLeft = Utils.findRequiredViewAsType(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivCampaignImg = Utils.findRequiredViewAsType(view, R.id.iv_campaign_img, "field 'ivCampaignImg'", ImageView.class);
        target.tv_t = Utils.findRequiredViewAsType(view, R.id.tv_t, "field 'tv_t'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_state = Utils.findRequiredViewAsType(view, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.tv_time_personnum = Utils.findRequiredViewAsType(view, R.id.tv_time_personnum, "field 'tv_time_personnum'", TextView.class);
        target.tv_times = Utils.findRequiredViewAsType(view, R.id.tv_times, "field 'tv_times'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_times1 = Utils.findRequiredViewAsType(view, R.id.tv_times1, "field 'tv_times1'", TextView.class);
        target.im_state1 = Utils.findRequiredViewAsType(view, R.id.im_state1, "field 'im_state1'", ImageView.class);
        target.im_state2 = Utils.findRequiredViewAsType(view, R.id.im_state2, "field 'im_state2'", ImageView.class);
        target.im_state3 = Utils.findRequiredViewAsType(view, R.id.im_state3, "field 'im_state3'", ImageView.class);
        target.im_state4 = Utils.findRequiredViewAsType(view, R.id.im_state4, "field 'im_state4'", ImageView.class);
        target.im_state_text1 = Utils.findRequiredViewAsType(view, R.id.im_state_text1, "field 'im_state_text1'", TextView.class);
        target.im_state_text2 = Utils.findRequiredViewAsType(view, R.id.im_state_text2, "field 'im_state_text2'", TextView.class);
        target.im_state_text3 = Utils.findRequiredViewAsType(view, R.id.im_state_text3, "field 'im_state_text3'", TextView.class);
        target.im_state_text4 = Utils.findRequiredViewAsType(view, R.id.im_state_text4, "field 'im_state_text4'", TextView.class);
        target.imgLine = Utils.findRequiredViewAsType(view, R.id.imgLine, "field 'imgLine'", LinearLayout.class);
        target.llCampaignName = Utils.findRequiredViewAsType(view, R.id.ll_campaign_name, "field 'llCampaignName'", LinearLayout.class);
        // notice, iv_success, iv_failuer and imgs are bound as plain View with no cast, so any
        // widget type in the layout is accepted for them.
        target.notice = Utils.findRequiredView(view, R.id.notice, "field 'notice'");
        target.line_root = Utils.findRequiredViewAsType(view, R.id.line_root, "field 'line_root'", LinearLayout.class);
        target.iv_success = Utils.findRequiredView(view, R.id.iv_success, "field 'iv_success'");
        target.iv_failuer = Utils.findRequiredView(view, R.id.iv_failuer, "field 'iv_failuer'");
        // Uses R.id.imgline in lowercase, which is a different id from the R.id.imgLine that fills
        // the imgLine field above.
        target.imgs = Utils.findRequiredView(view, R.id.imgline, "field 'imgs'");
        // The scroll field needs the layout element to be an XScrollView, or the cast fails at
        // bind time.
        target.scroll = Utils.findRequiredViewAsType(view, R.id.xs_scroll, "field 'scroll'", XScrollView.class);
        target.tv_campaign_name = Utils.findRequiredViewAsType(view, R.id.tv_campaign_name, "field 'tv_campaign_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind() has already run, so the call is refused rather than
        // repeated.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.ivBack = null;
            target.tvLeft = null;
            target.tvTitle = null;
            target.ivRight = null;
            target.tvRight = null;
            target.toolbar = null;
            target.ivCampaignImg = null;
            target.tv_t = null;
            target.tv_time = null;
            target.tv_state = null;
            target.tv_time_personnum = null;
            target.tv_times = null;
            target.tv_date = null;
            target.tv_times1 = null;
            target.im_state1 = null;
            target.im_state2 = null;
            target.im_state3 = null;
            target.im_state4 = null;
            target.im_state_text1 = null;
            target.im_state_text2 = null;
            target.im_state_text3 = null;
            target.im_state_text4 = null;
            target.imgLine = null;
            target.llCampaignName = null;
            target.notice = null;
            target.line_root = null;
            target.iv_success = null;
            target.iv_failuer = null;
            target.imgs = null;
            target.scroll = null;
            target.tv_campaign_name = null;
            // Detaching the listener removes the inner handler's link to the activity, which would
            // otherwise keep the activity reachable from the view.
            this.ivBackView.setOnClickListener(null);
            this.ivBackView = null;
            // Clearing target last makes any later unbind() call take the exception branch.
            this.target = null;
        }
    }
}
