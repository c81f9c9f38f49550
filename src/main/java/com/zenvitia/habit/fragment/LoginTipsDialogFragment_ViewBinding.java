/*
 * Attaches debounced click listeners to the dialog's three click views, lin_user_info_add,
 * lin_user_info_lock and img_dismiss. Each listener calls
 * LoginTipsDialogFragment.onViewClicked(View). The fragment has no bound fields, so nothing is
 * written into it. unbind() detaches the listeners, drops the view references and throws on a
 * second call.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class LoginTipsDialogFragment_ViewBinding<T extends LoginTipsDialogFragment> implements Unbinder {
    protected T target;

    private View addView;
    private View lockView;
    private View dismissView;

    @UiThread
    public LoginTipsDialogFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The quoted text names only the method, because the view is used here only as a click
        // source; a missing id throws at bind time.
        view = Utils.findRequiredView(source, R.id.lin_user_info_add, "method 'onViewClicked'");
        this.addView = view;
        // The debouncing listener drops a click that comes before the previous one has finished,
        // so a double tap calls addChild or guanzhu once.
        addView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_user_info_lock, "method 'onViewClicked'");
        this.lockView = view;
        lockView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_dismiss, "method 'onViewClicked'");
        this.dismissView = view;
        dismissView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Removing the listeners lets the views stop holding the captured fragment.
        addView.setOnClickListener(null);
        addView = null;
        lockView.setOnClickListener(null);
        lockView = null;
        dismissView.setOnClickListener(null);
        dismissView = null;

        this.target = null;
    }
}
