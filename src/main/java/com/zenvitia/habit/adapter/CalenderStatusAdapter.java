/*
 * Fills a day grid from CalenderStatusBean items whose TIMES string is split on "-", taking the
 * last part as the day and the part before it as the month. getItemViewType picks the layout,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder styles the cell from
 * STATUS: "1" gets a randomly picked colored star and white text, "2" an empty star and gray text,
 * and anything else no background. The list must be non-empty, every TIMES needs at least two
 * "-"-separated parts and STATUS must be non-null, or indexing and equals throw.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.CalenderStatusBean;

import java.util.List;

/**
 * Shows one cell per day. A cell whose month differs from that of the item before it in the list
 * uses the second layout, which also prints the month.
 */
public class CalenderStatusAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CalenderStatusBean> data;
    /**
     * Month of the last item whose type was computed; the constructor seeds it from the first item
     * and getItemViewType reassigns it on every call.
     */
    private String currentMounth;
    /**
     * Star backgrounds for completed days, picked by a random number modulo the array length.
     */
    private int [] ids={R.drawable.calendar_star_blue,
    R.drawable.calendar_star_green,
    R.drawable.calendar_star_orange,
    R.drawable.calendar_star_red};

    public CalenderStatusAdapter(Context context, List<CalenderStatusBean> data) {
        this.context = context;
        this.data = data;
        // Reads item 0, so an empty list throws IndexOutOfBoundsException here.
        String times=data.get(0).getTIMES();
        String[] split = times.split("-");
        currentMounth=split[split.length-2];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==0){
            View view= LayoutInflater.from(context).inflate(R.layout.list_item_calender_frist,parent,false);
            return new FirstCalenderStatusViewHolder(view);
        }else if(viewType==1){
            View view= LayoutInflater.from(context).inflate(R.layout.list_item_calender_secend,parent,false);
            return new SecondCalendarStatusViewHolder(view);
        }
        // getItemViewType only ever returns 0 or 1, so positions of this list never reach this
        // null.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For a TIMES of "a-b-c", split gives the month b at length-2 and the day c at length-1.
        String[] split = data.get(position).getTIMES().split("-");
        if(holder instanceof FirstCalenderStatusViewHolder){
            int bgId=R.drawable.calendar_star_empty;
            if(data.get(position).getSTATUS().equals("1")){
                // Math.random()*100 cast to int gives 0 to 99; modulo 4 picks a star, e.g. 57 % 4
                // = 1 selects the green one. The pick is redrawn on every bind, so a cell scrolled
                // back into view can change color.
                int random = (int) (Math.random() * 100);
                bgId=ids[random%ids.length];
                ((FirstCalenderStatusViewHolder) holder).firstContentTv.setTextColor(0xffffffff);
            }else if(data.get(position).getSTATUS().equals("2")){
                ((FirstCalenderStatusViewHolder) holder).firstContentTv.setTextColor(0xff888888);
            }else {
                // Resource 0 removes the background; the text color is left as an earlier bind set
                // it.
                bgId=0;
            }
            ((FirstCalenderStatusViewHolder) holder).firstContentTv.setText(split[split.length-1]);
            ((FirstCalenderStatusViewHolder) holder).firstContentTv.setBackgroundResource(bgId);

        }else if(holder instanceof SecondCalendarStatusViewHolder){
            int bgId=R.drawable.calendar_star_empty;
            if(data.get(position).getSTATUS().equals("1")){
                int random = (int) (Math.random() * 100);
                bgId=ids[random%ids.length];
                ((SecondCalendarStatusViewHolder) holder).mounthTv.setTextColor(0xffffffff);
                ((SecondCalendarStatusViewHolder) holder).dayTv.setTextColor(0xffffffff);
                ((SecondCalendarStatusViewHolder) holder).dividerV.setBackgroundColor(0xffffffff);
            }else if(data.get(position).getSTATUS().equals("2")){
                        ((SecondCalendarStatusViewHolder) holder).mounthTv.setTextColor(0xff888888);
                        ((SecondCalendarStatusViewHolder) holder).dayTv.setTextColor(0xff888888);
                        ((SecondCalendarStatusViewHolder) holder).dividerV.setBackgroundColor(0xff888888);
            }else {
                bgId=0;
            }
            ((SecondCalendarStatusViewHolder) holder).mounthTv.setText(split[split.length-2]);
            ((SecondCalendarStatusViewHolder) holder).dayTv.setText(split[split.length-1]);
            ((SecondCalendarStatusViewHolder) holder).bgLl.setBackgroundResource(bgId);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // currentMounth is set to the month of the previous position on every call, so the result
        // does not depend on the order in which positions are asked for.
        String times=data.get(position).getTIMES();
        String[] split = times.split("-");
        String mounth = split[split.length-2];
        // Position 0 is compared with itself, so the first cell always gets type 0.
        String[] prevSplit = data.get(position>0?position-1:0).getTIMES().split("-");
        currentMounth=prevSplit[prevSplit.length-2];

        int viewType=0;
        // Example: an item "a-3-31" followed by "a-4-1" gives months "3" and "4", which differ, so
        // the second item gets type 1.
        if(!currentMounth.equals(mounth)){
            viewType=1;
        }
        currentMounth=mounth;
        return viewType;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holder for type 0, which shows only the day text with the star as its background.
     */
    public class FirstCalenderStatusViewHolder extends RecyclerView.ViewHolder {

       private TextView firstContentTv;

        public FirstCalenderStatusViewHolder(View itemView) {
            super(itemView);
            firstContentTv = (TextView) itemView.findViewById(R.id.tv_item_calendar_first_content);
        }
    }
    /**
     * Holder for type 1, with separate month and day texts, a divider, and a background container
     * that receives the star.
     */
    public class SecondCalendarStatusViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout bgLl;
        private TextView mounthTv;
        private TextView dayTv;
        private View dividerV;

        public SecondCalendarStatusViewHolder(View itemView) {
            super(itemView);
            bgLl = (LinearLayout) itemView.findViewById(R.id.ll_item_calendar_second);
            mounthTv = (TextView) itemView.findViewById(R.id.tv_item_calendar_second_mounth);
            dayTv = (TextView) itemView.findViewById(R.id.tv_item_calendar_second_day);
            dividerV = itemView.findViewById(R.id.view_item_calendar_divider);


        }
    }
}
