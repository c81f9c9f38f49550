/*
 * Binds a CircleMessageActivity's widgets to views under a source view and routes clicks on back,
 * refuse and agree to target.onViewClicked. The constructor finds each required view by id, casts
 * it to the field's type and assigns it. The three clickable views are also kept in this object's
 * fields, each with a debouncing listener attached. unbind reverses this once: it nulls every
 * target field, removes the three listeners and clears target. A second call throws.
 */
package com.zenvitia.habit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleMessageActivity_ViewBinding<T extends CircleMessageActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as already unbound.
     */
    protected T target;

    /**
     * Held only so unbind can detach the click listener from this same view.
     */
    private View view2131296704;

    private View view2131297617;

    private View view2131297610;

    @UiThread
    public CircleMessageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The view is first fetched untyped so that one instance serves as the field value, the
        // stored reference and the listener host. castView then fails if the view is not an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296704 = view;
        // The debouncing listener filters rapid repeat clicks before onViewClicked runs. The
        // anonymous class keeps a reference to target until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A missing id or a wrong type here throws with the quoted field name in the message, so
        // the layout must contain every one of these ids.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.civCircleMessageHead = Utils.findRequiredViewAsType(source, R.id.civ_circle_message_head, "field 'civCircleMessageHead'", CircleImageView.class);
        target.tvCircleMessageNick = Utils.findRequiredViewAsType(source, R.id.tv_circle_message_nick, "field 'tvCircleMessageNick'", TextView.class);
        target.tvCircleMessageLevel = Utils.findRequiredViewAsType(source, R.id.tv_circle_message_level, "field 'tvCircleMessageLevel'", TextView.class);
        target.tvCircleMessageClass = Utils.findRequiredViewAsType(source, R.id.tv_circle_message_class, "field 'tvCircleMessageClass'", TextView.class);
        target.tvCircleMessageCircleName = Utils.findRequiredViewAsType(source, R.id.tv_circle_message_circle_name, "field 'tvCircleMessageCircleName'", TextView.class);
        target.tvCircleMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_circle_message_content, "field 'tvCircleMessageContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_circle_message_refuse, "field 'tvCircleMessageRefuse' and method 'onViewClicked'");
        target.tvCircleMessageRefuse = Utils.castView(view, R.id.tv_circle_message_refuse, "field 'tvCircleMessageRefuse'", TextView.class);
        view2131297617 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_circle_message_agree, "field 'tvCircleMessageAgree' and method 'onViewClicked'");
        target.tvCircleMessageAgree = Utils.castView(view, R.id.tv_circle_message_agree, "field 'tvCircleMessageAgree'", TextView.class);
        view2131297610 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCircleMessageProgress = Utils.findRequiredViewAsType(source, R.id.tv_circle_message_progress, "field 'tvCircleMessageProgress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice fails here instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        

        target.ivBack = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.civCircleMessageHead = null;
        target.tvCircleMessageNick = null;
        target.tvCircleMessageLevel = null;
        target.tvCircleMessageClass = null;
        target.tvCircleMessageCircleName = null;
        target.tvCircleMessageContent = null;
        target.tvCircleMessageRefuse = null;
        target.tvCircleMessageAgree = null;
        target.tvCircleMessageProgress = null;

        // Removing each listener breaks the reference from the view to the activity that the
        // listener holds; nulling the stored view alone would leave that reference in place.
        view2131296704.setOnClickListener(null);
        view2131296704 = null;
        view2131297617.setOnClickListener(null);
        view2131297617 = null;
        view2131297610.setOnClickListener(null);
        view2131297610 = null;

        this.target = null;
    }
}
