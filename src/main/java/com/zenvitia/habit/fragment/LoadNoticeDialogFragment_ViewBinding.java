/*
 * Binds a LoadNoticeDialogFragment to its layout. The two TextViews with the cancle and out ids
 * are stored in the fragment and send debounced clicks to its onViewClicked(View). A third
 * TextView, tvDialogCircleOutTips, is only stored. unbind() clears all three fields and both
 * listeners and throws if it runs twice.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class LoadNoticeDialogFragment_ViewBinding<T extends LoadNoticeDialogFragment> implements Unbinder {
    /**
     * Non-null only between construction and unbind().
     */
    protected T target;

    private View tvDialogCircleOutTipsCancleView;
    private View tvDialogCircleOutTipsOutView;

    @UiThread
    public LoadNoticeDialogFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws with this quoted text if the id is missing; castView then throws if the view is
        // not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_dialog_circle_out_tips_cancle, "field 'tvDialogCircleOutTipsCancle' and method 'onViewClicked'");
        target.tvDialogCircleOutTipsCancle = Utils.castView(view, R.id.tv_dialog_circle_out_tips_cancle, "field 'tvDialogCircleOutTipsCancle'", TextView.class);
        this.tvDialogCircleOutTipsCancleView = view;
        // The debouncing listener drops a click that arrives before the previous one has finished,
        // and it calls the captured constructor parameter, not the field.
        tvDialogCircleOutTipsCancleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dialog_circle_out_tips_out, "field 'tvDialogCircleOutTipsOut' and method 'onViewClicked'");
        target.tvDialogCircleOutTipsOut = Utils.castView(view, R.id.tv_dialog_circle_out_tips_out, "field 'tvDialogCircleOutTipsOut'", TextView.class);
        this.tvDialogCircleOutTipsOutView = view;
        tvDialogCircleOutTipsOutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound without a listener; clicks on it do not reach onViewClicked.
        target.tvDialogCircleOutTips = Utils.findRequiredViewAsType(source, R.id.tv_dialog_circle_out_tips, "field 'tvDialogCircleOutTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvDialogCircleOutTipsCancle = null;
        target.tvDialogCircleOutTipsOut = null;
        target.tvDialogCircleOutTips = null;

        // The listeners capture the fragment, so they are cleared along with the view references.
        tvDialogCircleOutTipsCancleView.setOnClickListener(null);
        tvDialogCircleOutTipsCancleView = null;
        tvDialogCircleOutTipsOutView.setOnClickListener(null);
        tvDialogCircleOutTipsOutView = null;

        this.target = null;
    }
}
