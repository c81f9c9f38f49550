/*
 * Connects CircleOutTipsDialogFragment's three text views to the inflated layout by id. The
 * constructor looks up each view, casts it and assigns it to the target's field. It routes clicks
 * on the cancel and leave views to target.onViewClicked. The two clickable views are kept in
 * fields so that unbind can detach their listeners and clear every reference. unbind may run only
 * once per binding.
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

public class CircleOutTipsDialogFragment_ViewBinding<T extends CircleOutTipsDialogFragment> implements Unbinder {
    protected T target;

    /**
     * Keeps the cancel view so that unbind can remove its click listener after the target's field
     * has been cleared.
     */
    private View view2131297707;

    /**
     * Keeps the leave view for the same listener cleanup in unbind.
     */
    private View view2131297708;

    @UiThread
    public CircleOutTipsDialogFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // names the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.tv_dialog_circle_out_tips_cancle, "field 'tvDialogCircleOutTipsCancle' and method 'onViewClicked'");
        // castView throws if the view found is not a TextView.
        target.tvDialogCircleOutTipsCancle = Utils.castView(view, R.id.tv_dialog_circle_out_tips_cancle, "field 'tvDialogCircleOutTipsCancle'", TextView.class);
        view2131297707 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call the
        // listener twice before the dialog dismisses.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dialog_circle_out_tips_out, "field 'tvDialogCircleOutTipsOut' and method 'onViewClicked'");
        target.tvDialogCircleOutTipsOut = Utils.castView(view, R.id.tv_dialog_circle_out_tips_out, "field 'tvDialogCircleOutTipsOut'", TextView.class);
        view2131297708 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The prompt view only needs a typed lookup, because it has no click handler.
        target.tvDialogCircleOutTips = Utils.findRequiredViewAsType(source, R.id.tv_dialog_circle_out_tips, "field 'tvDialogCircleOutTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvDialogCircleOutTipsCancle = null;
        target.tvDialogCircleOutTipsOut = null;
        target.tvDialogCircleOutTips = null;

        // Removing the click listeners stops a late click from reaching a fragment whose view
        // fields are already null.
        view2131297707.setOnClickListener(null);
        view2131297707 = null;
        view2131297708.setOnClickListener(null);
        view2131297708 = null;

        this.target = null;
    }
}
