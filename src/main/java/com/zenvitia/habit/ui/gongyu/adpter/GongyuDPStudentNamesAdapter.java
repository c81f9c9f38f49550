/*
 * Shows each student name string in the stv_name view of one item_gongyu_dianping_student_name
 * row. GYDPListAdapter creates a new instance for each review row, passing that review's
 * STUDENT_LIST.
 */
package com.zenvitia.habit.ui.gongyu.adpter;

import android.support.annotation.Nullable;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.adapter.MyAdapter;
import com.zenvitia.habit.add.adapter.MyViewHolder;

import java.util.List;

public class GongyuDPStudentNamesAdapter extends MyAdapter<String> {

    public GongyuDPStudentNamesAdapter(@Nullable List<String> data) {
        super(R.layout.item_gongyu_dianping_student_name, data);
    }


    @Override
    protected void convert(MyViewHolder holder, String item) {
        holder.getTV(R.id.stv_name).setText(item);
    }
}
