/*
 * Shows one month of attendance as a calendar grid of day cells. setData takes the bean's day list
 * and puts null placeholders before the first day so that it falls in its weekday column. Each
 * bound day shows its number with a left dot for the morning status and a right dot for the
 * afternoon status, while placeholders stay blank. Tapping a real day passes its TIME string to
 * the ClickListener given to the constructor. The count stays 0 until setData has been called.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.KaoqinCenterCalendarBean;

import java.util.List;

public class KaoqinCalendarAdapter extends RecyclerView.Adapter<KaoqinCalendarAdapter.Holder> {

    private Context context;
    private List<KaoqinCenterCalendarBean.Item> itemList;
    private ClickListener clickListener;

    public KaoqinCalendarAdapter(Context context, ClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * Receives the TIME value of the tapped day; it is never called for a padding cell.
     */
    public interface ClickListener {
        void onClick(String time);
    }

    public void setData(KaoqinCenterCalendarBean calendarBean) {
        // The list must be non-empty, because its first entry is read at once to decide the
        // padding.
        itemList = calendarBean.getLIST();
        //在第一天的前面添加若干个null
        KaoqinCenterCalendarBean.Item first = itemList.get(0);
        String day = first.getDAY();
        String week = first.getWEEK();
        // Padding is added only when the list begins on day "1" and has a weekday; any other start
        // is shown without an offset.
        if ("1".equals(day) && !TextUtils.isEmpty(week)) {
            int firstDayWeek = Integer.parseInt(week);
            // Weekday "0" is treated as 7, which puts Sunday in the last column of a week that
            // starts on Monday. Example: WEEK "3" adds 2 nulls, so day 1 falls at index 2, the
            // third column; WEEK "0" adds 6 nulls.
            firstDayWeek = firstDayWeek == 0 ? 7 : firstDayWeek;
            for (int i = 0; i < firstDayWeek - 1; i++) {
                itemList.add(0, null);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_kaoqin_calendar, null, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ImageView point_right = holder.point_right;
        ImageView point_left = holder.point_left;
        if (itemList == null) {
            setViewVisiable(holder.tvDay, View.INVISIBLE);
            setViewVisiable(point_left, View.INVISIBLE);
            setViewVisiable(point_right, View.INVISIBLE);
            return;
        }
        final KaoqinCenterCalendarBean.Item item = itemList.get(position);
        // A padding cell hides the day and both dots, clears any click listener, and returns.
        if (item == null) {
            // The listener is cleared because a recycled holder that last showed a real day would
            // otherwise still report that day's time.
            holder.itemView.setOnClickListener(null);
            setViewVisiable(holder.tvDay, View.INVISIBLE);
            setViewVisiable(point_left, View.INVISIBLE);
            setViewVisiable(point_right, View.INVISIBLE);
            return;
        }
        setViewVisiable(holder.tvDay, View.VISIBLE);
        holder.tvDay.setText(item.getDAY());
        //1上午：蓝色 2上午：红色 3上午：无 4上午：无
        parsePointStatus(point_left, item.getMORNING_STATUS());
        parsePointStatus(point_right, item.getAFTERNOON_STATUS());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TIME is read when the tap happens, from the item captured at bind time, so it
                // matches the cell's current content.
                String time = item.getTIME();
                if (clickListener != null) {
                    clickListener.onClick(time);
                }
            }
        });

    }

    /**
     * A null status, or any value other than "1" or "2", hides the dot. "1" and "2" show it with
     * two different drawables.
     */
    private void parsePointStatus(ImageView point, String status) {
        if (status == null) {
            setViewVisiable(point, View.INVISIBLE);
            return;
        }
        switch (status) {
            case "1":
                setViewVisiable(point, View.VISIBLE);
                point.setImageResource(R.drawable.student_kaoqinguanli_lsq_xiao);
                break;
            case "2":
                setViewVisiable(point, View.VISIBLE);
                point.setImageResource(R.drawable.student_kaoqinguanli_hsq_xiao);
                break;
            case "3":
            case "4":
            default:
                setViewVisiable(point, View.INVISIBLE);
                break;
        }
    }

    /**
     * Visibility is set only when it differs from the current value, which skips redundant calls
     * on views that already match.
     */
    private void setViewVisiable(View view, int visiable) {
        if (view.getVisibility() != visiable) {
            view.setVisibility(visiable);
        }
    }

    @Override
    public int getItemCount() {
        // A null list, before setData, reports no cells.
        return itemList == null ? 0 : itemList.size();
    }

    /**
     * Caches the day text and the two status dots, found once per inflated cell.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private TextView tvDay;
        private ImageView point_right, point_left;

        public Holder(View itemView) {
            super(itemView);
            tvDay = (TextView) itemView.findViewById(R.id.tv_day);
            point_left = (ImageView) itemView.findViewById(R.id.iv_kaoqin_left);
            point_right = (ImageView) itemView.findViewById(R.id.iv_kaoqin_right);
        }
    }

}
