/*
 * Connects GrowFragment's recyclerView3 field to the view with id recyclerView inside source, and
 * unbind sets it back to null.
 */
package com.zenvitia.habit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.zenvitia.habit.R;

public class GrowFragment_ViewBinding<T extends GrowFragment> implements Unbinder {
    protected T target;

    @UiThread
    public GrowFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView3'", IRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView3 = null;

        this.target = null;
    }
}
