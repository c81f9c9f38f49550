/*
 * Binds the list of classes a user can choose to join, with at most one row selected at a time.
 * Each row's click handler clears the flag on the item at lastSelectedPosition, flags the tapped
 * item, and records that item and its index. It then rebinds every row so the colours refresh, and
 * reports the item to the hosting ChooseClassHabitActivity through onSelected. Rows whose STATUS
 * is "1" show the tv_full marker on a grey background and are made non-clickable. getSelectedItem
 * returns the last tapped item, or null before any tap.
 */
package com.zenvitia.habit.add.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.activity.clas.ChooseClassHabitActivity;
import com.zenvitia.habit.add.view.ShapeTextView;
import com.zenvitia.habit.bean.ClassGradeBean;

import java.util.List;

/**
 * 加入班级--选择班级
 */
public class ChooseClassGradeAdapter extends MyAdapter<ClassGradeBean.ClassesBean> {
    private ClassGradeBean.ClassesBean selectedItem;
    /**
     * -1 means nothing is selected yet, so the first tap has no previous flag to clear.
     */
    public int lastSelectedPosition = -1;

    public ChooseClassGradeAdapter(@Nullable List<ClassGradeBean.ClassesBean> data) {
        super(R.layout.item_choose_class_habit, data);
    }

    @Override
    protected void convert(MyViewHolder holder, ClassGradeBean.ClassesBean item) {
        // Holders are marked non-recyclable, so the colours set below are not carried into other
        // rows through reuse.
        holder.setIsRecyclable(false);
        holder.getTV(R.id.tv_class_name).setText(item.CLASS_NAME);
        ShapeTextView stvBg = (ShapeTextView) holder.getView(R.id.stv_bg);
        holder.itemView.setOnClickListener(v -> {
            if (lastSelectedPosition >= 0) {
                getData().get(lastSelectedPosition).isSelected = false;
            }
            item.isSelected = true;
            selectedItem = item;
            // indexOf matches by equals and returns the first match; this stored position is the
            // one the next tap clears.
            lastSelectedPosition = getData().indexOf(item);
            // Rebinding every row, not just the tapped one, is what turns the previously selected
            // row back to white.
            notifyDataSetChanged();
            ((ChooseClassHabitActivity) mContext).onSelected(selectedItem);

        });

        if ("1".equals(item.STATUS)) {
            holder.getTV(R.id.tv_full).setVisibility(View.VISIBLE);
            stvBg.setSolidColor(mContext.getResources().getColor(R.color.e5e5e5));
            // This must come after setOnClickListener above, because setting a listener makes a
            // view clickable again; with the order reversed, full classes could be tapped.
            holder.itemView.setClickable(false);
        } else {
            holder.getTV(R.id.tv_full).setVisibility(View.GONE);
            holder.itemView.setClickable(true);
            if (item.isSelected) {
                stvBg.setSolidColor(mContext.getResources().getColor(R.color.appColor));
                holder.getTV(R.id.tv_class_name).setTextColor(mContext.getResources().getColor(R.color.white));
                holder.getTV(R.id.tv_class_num).setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                stvBg.setSolidColor(mContext.getResources().getColor(R.color.white));
                holder.getTV(R.id.tv_class_name).setTextColor(mContext.getResources().getColor(R.color.tv_333));
                holder.getTV(R.id.tv_class_num).setTextColor(mContext.getResources().getColor(R.color.tv_333));
            }

        }

        holder.getTV(R.id.tv_class_num).setText(String.format("班额%s人/100人", item.NUM));

    }

    public ClassGradeBean.ClassesBean getSelectedItem() {
        return selectedItem;
    }
}
