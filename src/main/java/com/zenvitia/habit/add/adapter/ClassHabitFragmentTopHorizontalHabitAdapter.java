/*
 * Binds the horizontal strip of class habits, where each cell shows the habit icon over one of
 * three rotating background shapes, with the habit name below. A cell's background is chosen from
 * the item's index in the data list, cycling through drawableIds. Tapping a cell opens
 * HabitTipsActivity with the habit's id, name and tips, plus isJoin "1" and type false.
 */
package com.zenvitia.habit.add.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.bean.clas.ClassIndexBean;
import com.zenvitia.habit.add.util.GlideUtils;
import com.zenvitia.habit.ui.HabitTipsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级--横向的习惯item
 */
public class ClassHabitFragmentTopHorizontalHabitAdapter extends MyAdapter<ClassIndexBean.HABITSLISTBean> {
    private int[] drawableIds = {R.drawable.shape_class_habit_item_1_bg,
            R.drawable.shape_class_habit_item_2_bg,
            R.drawable.shape_class_habit_item_3_bg
    };

    public ClassHabitFragmentTopHorizontalHabitAdapter(@Nullable List<ClassIndexBean.HABITSLISTBean> data) {
        super(R.layout.item_class_head_habit, data);
    }

    @Override
    protected void convert(MyViewHolder holder, ClassIndexBean.HABITSLISTBean item) {
        // indexOf gives the position of the first equal item, so the colour follows list order
        // rather than holder position.
        int index = getData().indexOf(item);
        // The modulo cycles through the three shapes: index 4 gives 4 % 3 = 1, the second shape.
        int drawableId = drawableIds[index % drawableIds.length];
        ImageView logoIv = (ImageView) holder.getView(R.id.iv_class_habit_logo);
        TextView nameTv = (TextView) holder.getView(R.id.tv_class_habit_name);

        GlideUtils.into(item.getHABIT_ICON(), logoIv, R.drawable.ic_default_bg);
        logoIv.setBackgroundResource(drawableId);
        nameTv.setText(item.getHABIT_NAME());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HabitTipsActivity.class);
                intent.putExtra("habitId", item.getHABIT_ID());
                intent.putExtra("habitName", item.getHABIT_NAME());
                // The cast requires getHABIT_TIPS to return an ArrayList, because
                // putStringArrayListExtra accepts only that type.
                intent.putStringArrayListExtra("habitTips", (ArrayList<String>) item.getHABIT_TIPS());
                intent.putExtra("isJoin", "1");
                intent.putExtra("type", false);
                mContext.startActivity(intent);
            }
        });

    }


}
