/*
 * Shows image rows in which each String item is passed, with the row's iv view, to
 * GlideUtils.into; the adapter is created with a null list.
 */
package com.zenvitia.habit.adapter;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.adapter.MyAdapter;
import com.zenvitia.habit.add.adapter.MyViewHolder;
import com.zenvitia.habit.add.util.GlideUtils;

public class HabitCollectionListDescAdapter extends MyAdapter<String> {


    public HabitCollectionListDescAdapter() {
        super(R.layout.item_habit_collection_list,
                null);
    }

    @Override
    protected void convert(MyViewHolder holder,
                           String item) {

        GlideUtils.into(item,holder.getIV(R.id.iv));
    }
}
