/*
 * Connects a JoinPrivateCircleDialogFragment to its inflated layout. The constructor looks up the
 * EditText and the two Buttons by id and stores them in the fragment's fields. Clicks on both
 * buttons go to the fragment's one onViewClicked(View), which must tell them apart by view id. The
 * send and cancel views are also kept here so unbind() can detach their listeners.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

public class JoinPrivateCircleDialogFragment_ViewBinding<T extends JoinPrivateCircleDialogFragment> implements Unbinder {
    /**
     * Non-null only from construction until unbind(); unbind() treats null as bindings already
     * cleared.
     */
    protected T target;

    private View sendView;
    private View cancelView;

    @UiThread
    public JoinPrivateCircleDialogFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // If the id is missing or the view is not an EditText, this fails with an exception naming
        // the field in the quoted text, so a layout change shows up at bind time and not as a
        // later null.
        target.etDialogJoinPrivateCircle = Utils.findRequiredViewAsType(source, R.id.et_dialog_join_private_circle, "field 'etDialogJoinPrivateCircle'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_dialog_join_private_circle_send, "field 'btnDialogJoinPrivateCircleSend' and method 'onViewClicked'");
        target.btnDialogJoinPrivateCircleSend = Utils.castView(view, R.id.btn_dialog_join_private_circle_send, "field 'btnDialogJoinPrivateCircleSend'", Button.class);
        this.sendView = view;
        // The debouncing listener drops a click that arrives before the previous one has finished
        // dispatching, so a quick double tap on send reaches onViewClicked once.
        sendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dialog_join_private_circle_canle, "field 'btnDialogJoinPrivateCircleCanle' and method 'onViewClicked'");
        target.btnDialogJoinPrivateCircleCanle = Utils.castView(view, R.id.btn_dialog_join_private_circle_canle, "field 'btnDialogJoinPrivateCircleCanle'", Button.class);
        this.cancelView = view;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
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

        target.etDialogJoinPrivateCircle = null;
        target.btnDialogJoinPrivateCircleSend = null;
        target.btnDialogJoinPrivateCircleCanle = null;

        // Each anonymous listener holds the captured target, so clearing them keeps the buttons
        // from holding on to the fragment.
        sendView.setOnClickListener(null);
        sendView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;

        this.target = null;
    }
}
