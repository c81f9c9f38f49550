/*
 * Base for single-layout quick adapters binding rows through MyViewHolder; the type override only
 * delegates, so view types match the library's.
 */
package com.zenvitia.habit.add.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class MyAdapter<T> extends BaseQuickAdapter<T, MyViewHolder> {

    public MyAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
