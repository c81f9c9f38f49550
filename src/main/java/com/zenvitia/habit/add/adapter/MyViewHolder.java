/*
 * Adds typed lookups over BaseViewHolder.getView; getTV and getIV only cast, so an id naming
 * another widget type fails with ClassCastException.
 */
package com.zenvitia.habit.add.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

public class MyViewHolder extends BaseViewHolder {

    /**
     * Base View holder for recycleView
     *
     * @param view
     */
    public MyViewHolder(View view) {
        super(view);
    }

    public TextView getTV(int id) {
        return getView(id);
    }

    public ImageView getIV(int id) {
        return getView(id);
    }
}
