/*
 * Binds a list of WeekBDBaseInfo.HabitInfo to rows that show each habit's icon and name, and
 * reports a tap on a row to the listener given at construction. The list is held by reference, so
 * the caller's later edits appear only after a notify call on this adapter.
 */
package com.zenvitia.habit.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.WeekBDBaseInfo;
import com.zenvitia.habit.util.GlideUtils;

import java.util.List;

/**
 * Horizontal strip of habit icons on the monthly statistics screen. The list is the caller's own;
 * a tap hands the habit to the listener.
 */
public class MonthTjRecyclerViewAdapter extends RecyclerView.Adapter<MonthTjRecyclerViewAdapter.ViewHolder> {

    private final Activity activity;
    private final List<WeekBDBaseInfo.HabitInfo> list;
    /**
     * Must not be null, since every row tap calls it directly.
     */
    private final onItemClickListener listener;

    public MonthTjRecyclerViewAdapter(Activity activity, List<WeekBDBaseInfo.HabitInfo> list, onItemClickListener listener) {
        this.activity = activity;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_month_tj_habit, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final because the click listener below captures it, so a tap reports the habit bound at
        // this position.
        final WeekBDBaseInfo.HabitInfo habitInfo = list.get(position);
        GlideUtils.loadNetImageSmall(activity, habitInfo.getHABIT_ICON(), R.drawable.img_defalte_images, holder.ivIcon);
        holder.tvName.setText(habitInfo.getHABIT_NAME());
        // A fresh listener is set on every bind and replaces the one from the holder's previous
        // position, so a recycled row reports the habit it shows now, not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.clickImage(habitInfo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_month_tj_habit_icon);
            tvName = (TextView) itemView.findViewById(R.id.tv_month_tj_habit_name);
        }
    }

    /**
     * Receives the tapped row's HabitInfo. It is called from the view's click, on the main thread.
     */
    public interface onItemClickListener {
        void clickImage(WeekBDBaseInfo.HabitInfo habitInfo);
    }
}
