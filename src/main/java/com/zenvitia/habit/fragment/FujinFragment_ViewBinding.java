/*
 * Connects FujinFragment's two view fields to the views with ids rv_more_circle_fujin and
 * line_root inside source, and unbind sets both back to null.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.zenvitia.habit.R;

public class FujinFragment_ViewBinding<T extends FujinFragment> implements Unbinder {
    protected T target;

    @UiThread
    public FujinFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is by id inside source and is cast to the field's type; the string describes
        // the field being bound.
        target.rvMoreCircleFujin = Utils.findRequiredViewAsType(source, R.id.rv_more_circle_fujin, "field 'rvMoreCircleFujin'", IRecyclerView.class);
        target.line_root = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'line_root'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvMoreCircleFujin = null;
        target.line_root = null;

        this.target = null;
    }
}
