/*
 * Connects WeekBDActivity's annotated fields to views from the inflated layout and routes every
 * clickable view to the activity's click(View) method. The constructor looks up each required view
 * by id, casts it to the field's type and stores it on target. For the seven clickable views it
 * also keeps a reference here and installs a listener that calls target.click. unbind() reverses
 * this: it nulls the activity's fields, detaches the seven listeners and drops target, so a second
 * unbind throws.
 */
package com.zenvitia.habit.ui.bangdan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvitia.habit.R;
import com.zenvitia.habit.widget.MyListView;
import com.zenvitia.habit.widget.XScrollView;

/**
 * Holds the activity as target between construction and unbind(); target being null is what marks
 * the bindings as cleared.
 */
public class WeekBDActivity_ViewBinding<T extends WeekBDActivity> implements Unbinder {
    protected T target;

    /**
     * One field per clickable view, kept only so that unbind() can remove its listener.
     */
    private View view2131296704;

    private View view2131297995;

    private View view2131296931;

    private View view2131296932;

    private View view2131296933;

    private View view2131296934;

    private View view2131296935;

    @UiThread
    public WeekBDActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the layout lacks the id; castView
        // then checks the view's class against the field's type.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'click'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296704 = view;
        // DebouncingOnClickListener ignores rapid repeated clicks, then passes the view to
        // click(), which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'click'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view2131297995 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", XScrollView.class);
        target.irvFaxian = Utils.findRequiredViewAsType(source, R.id.irv_faxian, "field 'irvFaxian'", MyListView.class);
        // The line views are stored as plain View, so no cast is needed; each gets the same click
        // routing as the buttons.
        view = Utils.findRequiredView(source, R.id.line, "field 'line' and method 'click'");
        target.line = view;
        view2131296931 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.line1, "field 'line1' and method 'click'");
        target.line1 = view;
        view2131296932 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.line2, "field 'line2' and method 'click'");
        target.line2 = view;
        view2131296933 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.line3, "field 'line3' and method 'click'");
        target.line3 = view;
        view2131296934 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.line4, "field 'line4' and method 'click'");
        target.line4 = view;
        view2131296935 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
        target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
        target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
        target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
        target.tv_num1 = Utils.findRequiredViewAsType(source, R.id.num1, "field 'tv_num1'", TextView.class);
        target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.num2, "field 'tv_num2'", TextView.class);
        target.tv_num3 = Utils.findRequiredViewAsType(source, R.id.num3, "field 'tv_num3'", TextView.class);
        target.tv_num4 = Utils.findRequiredViewAsType(source, R.id.num4, "field 'tv_num4'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
        target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
        // notice has no type check because its field is a plain View.
        target.notice = Utils.findRequiredView(source, R.id.notice, "field 'notice'");
        target.iv_loadError = Utils.findRequiredViewAsType(source, R.id.iv_loadError, "field 'iv_loadError'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Refuses a second call, since target and the saved views are already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every bound field stops the activity from keeping references into its torn-down
        // layout.
        target.ivBack = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.toolbar = null;
        target.scroll = null;
        target.irvFaxian = null;
        target.line = null;
        target.line1 = null;
        target.line2 = null;
        target.line3 = null;
        target.line4 = null;
        target.img1 = null;
        target.img2 = null;
        target.img3 = null;
        target.img4 = null;
        target.tv_num1 = null;
        target.tv_num2 = null;
        target.tv_num3 = null;
        target.tv_num4 = null;
        target.tv_time = null;
        target.tv_text1 = null;
        target.tv_text2 = null;
        target.notice = null;
        target.iv_loadError = null;

        // Detaching each listener breaks the link from the view back to target through the
        // anonymous class.
        view2131296704.setOnClickListener(null);
        view2131296704 = null;
        view2131297995.setOnClickListener(null);
        view2131297995 = null;
        view2131296931.setOnClickListener(null);
        view2131296931 = null;
        view2131296932.setOnClickListener(null);
        view2131296932 = null;
        view2131296933.setOnClickListener(null);
        view2131296933 = null;
        view2131296934.setOnClickListener(null);
        view2131296934 = null;
        view2131296935.setOnClickListener(null);
        view2131296935 = null;

        // Clearing target last makes any later unbind() call hit the guard at the top.
        this.target = null;
    }
}
