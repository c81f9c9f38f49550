/*
 * Shows one habit status per day in a calendar-like grid of day cells, with blank cells padding
 * the start. setTime sets an offset, start, which getCount adds to the entry count and
 * onBindViewHolder subtracts to map a cell position back to an entry. Each non-blank cell shows a
 * day number cut from the entry's time string and a star image picked from its status. setTime
 * needs to run before the grid is shown or refreshed, because both the count and the mapping read
 * start.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.WeekBDTJInfoBean;
import com.zenvitia.habit.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class MonthTJListAdapter extends BaseAdapter {


    private Context mContext;
    private List<WeekBDTJInfoBean.Habit> data = new ArrayList<>();

    private int type = 1;
    private int start = 0;//周三为例，周一start = 2,周日为例，周一start = 6，

    public MonthTJListAdapter(Context mContext, List<WeekBDTJInfoBean.Habit> data) {
        this.mContext = mContext;
        this.data = data;
    }


    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.date.setText(position + "");
        // Cells before start are blanks. Their content is hidden with INVISIBLE, which keeps the
        // cell's space, and binding stops before any entry is read.
        if (position < start) {
            holder.mainline.setVisibility(View.INVISIBLE);
            return;
        } else {
            holder.mainline.setVisibility(View.VISIBLE);

        }

        WeekBDTJInfoBean.Habit habit = data.get(position - start);
        try {
            // Takes the two characters at index 8 and 9 of the time string. A null or shorter
            // string throws, and the label is cleared instead.
            String time = habit.getHABIT_DEVELOP_TIME().substring(8, 10);
            holder.date.setText(StrUtil.nullToInt(time) + "");
        } catch (Exception e) {
            holder.date.setText("");
        }
        setStar(habit, holder.star);
    }

    /**
     * 设置星星的颜色
     */
    private void setStar(WeekBDTJInfoBean.Habit habit, ImageView star) {

        try {
            int statu = StrUtil.nullToInt(habit.getSTART_STATUS());
            // Statuses 1 to 5 each pick an image, and 5 shows a transparent colour. Any other
            // value leaves whatever image the reused view already holds.
            switch (statu) {
                case 1:
                    star.setImageResource(R.drawable.week_star1);
                    break;
                case 2:
                    star.setImageResource(R.drawable.week_star3);
                    break;
                case 3:
                    star.setImageResource(R.drawable.week_star);
                    break;
                case 4:
                    star.setImageResource(R.drawable.week_star2);
                    break;
                case 5:
                    star.setImageResource(R.color.transparent);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            star.setImageResource(R.color.transparent);
        }
    }


    @Override
    public int getCount() {
        // Counts the blank leading cells plus one cell per entry, so three entries with start 2
        // give five cells.
        return data.size() + start;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_monthtj, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        onBindViewHolder(holder, position);
        return convertView;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
        // Turns the number in time into a count of leading blanks: 1 gives (1+6)%7 = 0, 3 gives
        // 9%7 = 2, and 7 gives 13%7 = 6.
        start = (StrUtil.nullToInt(time) + 6) % 7;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView date;
        private ImageView star;
        private View mainline;


        public ViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            star = itemView.findViewById(R.id.star);
            mainline = itemView.findViewById(R.id.mainline);
        }
    }

}
