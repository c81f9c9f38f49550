/*
 * Lays out challenge or campaign days in a calendar grid, placing blank cells before the first day
 * so that it falls under its weekday. The constructor computes the blank count from the first
 * item's MONTH and DAY; getItemCount adds it to the data size, and onBindViewHolder subtracts it
 * to find each day's item. Each visible cell shows the day, a month label where the month changes,
 * a status flag from STATUS and the REWARD text when present. The list must not be empty, since
 * the constructor reads item 0.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.CalenderStatusBean;
import com.zenvitia.habit.util.StrUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Description: 挑战/活动的日历的adapter
 */

public class CampaignCalendarAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CalenderStatusBean>data;

    /**
     * Number of leading blank cells, from 0 to 6; also the offset between adapter positions and
     * data indices.
     */
    private  int dayofMonth;
    /**
     * Month of the last label shown; written in onBindViewHolder.
     */
    private String currentMounth;

    public CampaignCalendarAdapter(Context context, List<CalenderStatusBean> data) {
        this.context = context;
        this.data = data;
        currentMounth="";

          //第一天前的空位数：第一天是星期一返回0，星期二返回1，，星期天返回6
        CalenderStatusBean calenderStatusBean = data.get(0);
        // The current date supplies the year, since items carry only a month and a day.
        Date d=new Date();
        if(!TextUtils.isEmpty(calenderStatusBean.getMONTH())){
            int mounth= StrUtil.nullToInt(calenderStatusBean.getMONTH());
            int day= StrUtil.nullToInt(calenderStatusBean.getDAY());

            int year = d.getYear()+1900;

            // A start month earlier than the current month is taken as next year when that is the
            // nearer date, for example month 1 seen during month 12.
            if(mounth<(d.getMonth()+1) && (mounth+12-(d.getMonth()+1))<((d.getMonth()+1)-mounth)){
                // Example: in month 5 a start month of 3 gives 3+12-5 = 10, which is not below 5-3
                // = 2, so the year stays the same.
                year=year+1;
            }

            Calendar cal = Calendar.getInstance();
            // Calendar months are zero-based, hence mounth - 1.
            cal.set(year, mounth - 1, day);
            int week = cal.get(Calendar.DAY_OF_WEEK);
            int weekofMonth= cal.get(Calendar.DAY_OF_WEEK);
            // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7; adding 5 modulo 7 gives the blank
            // count, e.g. Wednesday 4 gives (4+5)%7 = 2 blanks and Sunday 1 gives 6.
            int dayofMonth = (weekofMonth + 5) % 7;
            this.dayofMonth = dayofMonth;

        }else {
            // Without a MONTH the first day goes into the first cell, with no blanks.
            this.dayofMonth =0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.gird_item_calendar2,null);
        return new CampaignCalendarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CampaignCalendarViewHolder campaignHolder= (CampaignCalendarViewHolder) holder;
        // Positions below the blank count are leading blanks and show nothing.
        if(position<dayofMonth){
            ((CampaignCalendarViewHolder) holder).bgRl.setVisibility(View.GONE);
        }else {
            ((CampaignCalendarViewHolder) holder).bgRl.setVisibility(View.VISIBLE);
            // Example: with 2 blanks, position 2 binds item 0 and position 5 binds item 3.
            CalenderStatusBean calenderStatusBean = data.get(position-dayofMonth);
            ((CampaignCalendarViewHolder) holder).dayTv.setText(calenderStatusBean.getDAY());
            // The month label shows when a cell's month differs from the previous day's.
            // The first day always shows it.
            if(position==dayofMonth || !TextUtils.equals(data.get(position-dayofMonth-1).getMONTH(), calenderStatusBean.getMONTH())){
                ((CampaignCalendarViewHolder) holder).monthTv.setVisibility(View.VISIBLE);
                ((CampaignCalendarViewHolder) holder).monthTv.setText(calenderStatusBean.getMONTH()+"月");
                currentMounth= calenderStatusBean.getMONTH();
            }else {
                ((CampaignCalendarViewHolder) holder).monthTv.setVisibility(View.GONE);

            }
            // Each status sets the background, text and text color together; the fallback clears
            // the text and background but keeps the last text color.
            if("1".equals(calenderStatusBean.getSTATUS())){//1.已完成
                ((CampaignCalendarViewHolder) holder).flagGetTv.setBackgroundColor(Color.parseColor("#f7f4a2"));
                ((CampaignCalendarViewHolder) holder).flagGetTv.setText("已返现");
                ((CampaignCalendarViewHolder) holder).flagGetTv.setTextColor(Color.parseColor("#e05e00"));

            }else if("2".equals(calenderStatusBean.getSTATUS())){//未培养
                ((CampaignCalendarViewHolder) holder).flagGetTv.setTextColor(Color.parseColor("#ffffff"));
                ((CampaignCalendarViewHolder) holder).flagGetTv.setBackgroundColor(Color.parseColor("#999999"));
                ((CampaignCalendarViewHolder) holder).flagGetTv.setText("未培养");
            }else if("3".equals(calenderStatusBean.getSTATUS())){//3.已失败
                ((CampaignCalendarViewHolder) holder).flagGetTv.setBackgroundColor(Color.TRANSPARENT);
                ((CampaignCalendarViewHolder) holder).flagGetTv.setText("失败了");
                ((CampaignCalendarViewHolder) holder).flagGetTv.setTextColor(Color.parseColor("#404040"));
            }else if("4".equals(calenderStatusBean.getSTATUS())){//4.未完成
                ((CampaignCalendarViewHolder) holder).flagGetTv.setBackgroundColor(Color.TRANSPARENT);
                ((CampaignCalendarViewHolder) holder).flagGetTv.setText("未完成");
                ((CampaignCalendarViewHolder) holder).flagGetTv.setTextColor(Color.parseColor("#404040"));
            }else {
                ((CampaignCalendarViewHolder) holder).flagGetTv.setBackgroundColor(Color.TRANSPARENT);
                ((CampaignCalendarViewHolder) holder).flagGetTv.setText("");
            }

            // The reward view is hidden when REWARD is empty, so a reused cell does not keep an
            // amount from an earlier day.
            if(!TextUtils.isEmpty((calenderStatusBean.getREWARD()))){
                ((CampaignCalendarViewHolder) holder).moneyTv.setVisibility(View.VISIBLE);
                ((CampaignCalendarViewHolder) holder).moneyTv.setText(""+StrUtil.nullToStr(calenderStatusBean.getREWARD()));
            }else {
                ((CampaignCalendarViewHolder) holder).moneyTv.setVisibility(View.GONE);
            }


        }


    }

    @Override
    public int getItemCount() {
        // Counts the leading blanks too, so a 30-day list that starts on a Wednesday has 32 cells.
        return data.size()+dayofMonth;
    }

    /**
     * Holds the day, month label, reward and status-flag views of one calendar cell.
     */
    public class CampaignCalendarViewHolder extends RecyclerView.ViewHolder{

        private  RelativeLayout bgRl;

        private TextView monthTv;
        private TextView moneyTv;
        private TextView flagGetTv;
        private TextView dayTv;


        public CampaignCalendarViewHolder(View itemView) {
            super(itemView);
            bgRl = (RelativeLayout) itemView.findViewById(R.id.rl_item_bg);
            monthTv = (TextView)itemView.findViewById(R.id.tv_item_month);
            moneyTv = (TextView)itemView.findViewById(R.id.tv_item_monney);
            flagGetTv = (TextView)itemView.findViewById(R.id.tv_item_flag_get);
            dayTv = (TextView) itemView.findViewById(R.id.tv_item_day);
        }
    }
}
