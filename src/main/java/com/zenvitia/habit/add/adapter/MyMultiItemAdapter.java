/*
 * Base for multi-layout adapters binding MyViewHolder, where each row supplies its layout type via
 * MyMultiItemEntity.
 */
package com.zenvitia.habit.add.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.List;

public abstract class MyMultiItemAdapter<T extends MyMultiItemEntity> extends BaseMultiItemQuickAdapter<T, MyViewHolder> {

    public MyMultiItemAdapter(List<T> data) {
        super(data);
    }

}
