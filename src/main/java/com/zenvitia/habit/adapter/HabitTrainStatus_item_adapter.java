/*
 * Builds a one-month calendar grid for one habit. The constructor creates one entry per day of the
 * month and attaches each WeekStatusBean to its day number. It forces a record's status to "0"
 * when the habit's week-time string is empty or does not contain the record's week. It then
 * computes how many blank cells push day 1 under its weekday in a Monday-first row of seven. The
 * month is read from the first record's date, or is the current month when the list is null or
 * empty. Binding hides the blank cells and colours each day by its record's status.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.WeekStatusBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class HabitTrainStatus_item_adapter extends RecyclerView.Adapter<HabitTrainStatus_item_adapter.holdd> {
    private ArrayList<WeekStatusBean> list;
    private String weektime;

    private List<rilibean> data;
    private Context con;
    /**
     * Count of leading blank cells, 0 to 6, placed before day 1.
     */
    private int dayofMonth = 0;

    public HabitTrainStatus_item_adapter(Context context, ArrayList<WeekStatusBean> list, String weektime) {
        this.weektime = weektime;
        this.con = context;
        this.list = list;
        data = new ArrayList<>();
        int maday = 31;
        if (list != null && list.size() > 0) {
            String day = list.get(0).getDay();
            // Year and month are read by fixed position, so dates must start in yyyy-MM form; a
            // month of 4 yields 30 entries.
            int year = Integer.parseInt(day.substring(0, 4));
            int month = Integer.parseInt(day.substring(5, 7));
            maday = getMonthLastDay(year, month);
        } else {
            maday = getCurrentMonthLastDay();
        }
        for (int i = 1; i <= maday; i++) {
            data.add(new rilibean(i, null));
        }
        if (list != null && list.size() > 0) {
            // The day number is the last '-' separated part and must lie between 1 and the month
            // length. A later record with the same day number replaces an earlier one.
            for (WeekStatusBean status : list) {
                String s = status.getDay();
                String[] ss = s.split("-");
                int day = Integer.parseInt(ss[ss.length - 1]);
                // The caller's beans are changed in place. With weektime "135", a record whose
                // week is 2 becomes status "0" and is drawn grey, while a week-3 record keeps its
                // status.
                if(TextUtils.isEmpty(weektime)){
                    status.setStatus("0");
                }else{
                    //不是当前类型的，设置成0无效
                    if(weektime.indexOf(""+status.getWeek()) == -1){
                        status.setStatus("0");
                    }
                }
                data.get(day - 1).da = status;
            }
        }
        //计算本月第一天是星期几
        Calendar cal = new GregorianCalendar();
        // The blank offset comes from the same month as the day count: the records' month, or the
        // current month when there are no records.
        cal.set(cal.DATE, 1);   //Calendar.DATE或者Calendar.DAY_OF_MONTH 设置为1号,当前日期既为本月第一天.
        // Moves the calendar to day 1 of the records' month; the month is zero-based, hence the
        // minus one.
        if (list != null && list.size() > 0) {
            String first = list.get(0).getDay();
            cal.set(Integer.parseInt(first.substring(0, 4)), Integer.parseInt(first.substring(5, 7)) - 1, 1);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        int days = cal.getTime().getDay();
        // Date.getDay gives 0 for Sunday through 6 for Saturday, and adding 6 modulo 7 makes
        // Monday 0 and Sunday 6. A month starting on Wednesday (3) therefore gets 2 blank cells.
        dayofMonth = (days + 6) % 7;//修改星期一为一个星期开始时间
    }

    @Override
    public holdd onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent drops the root's layout_ attributes, so the grid cell takes
        // default sizing.
        View vv = LayoutInflater.from(con).inflate(R.layout.habit_trainstatus_item_layout, null, false);
        holdd hold = new holdd(vv);
        return hold;
    }

    @Override
    public void onBindViewHolder(holdd holdd, int i) {
        // INVISIBLE keeps the blank cell's space. Later positions map to day index i minus the
        // offset, so with 2 blanks position 2 shows day 1.
        if (i < dayofMonth) {
            holdd.day.setVisibility(View.INVISIBLE);
        } else {
            holdd.day.setVisibility(View.VISIBLE);
            holdd.day.setText(data.get(i - dayofMonth).d + "");
            if (data.get(i - dayofMonth).da == null) {
                holdd.day.setBackground(null);
                holdd.day.setTextColor(Color.BLACK);
            } else {
                // Status "0" is grey text without background, "1" is white on yuan_hong, "2" is
                // black without background, and "3" is white on yuan_lv.
                holdd.day.setTextColor(Color.WHITE);
                if ("0".equals(data.get(i - dayofMonth).da.getStatus())) {
                    holdd.day.setBackground(null);
                    holdd.day.setTextColor(Color.parseColor("#a4a4a4"));
                } else if ("1".equals(data.get(i - dayofMonth).da.getStatus())) {
                    holdd.day.setBackgroundResource(R.drawable.yuan_hong);
                } else if ("2".equals(data.get(i - dayofMonth).da.getStatus())) {
                    holdd.day.setBackground(null);
                    holdd.day.setTextColor(Color.BLACK);
                } else if ("3".equals(data.get(i - dayofMonth).da.getStatus())) {
                    holdd.day.setBackgroundResource(R.drawable.yuan_lv);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Blank cells plus days, for example 2 + 31 = 33 cells, filling five rows of seven.
        return data.size() + dayofMonth;
    }

    public class holdd extends RecyclerView.ViewHolder {

        private TextView day;

        public holdd(View itemView) {
            super(itemView);
            day = (TextView) itemView.findViewById(R.id.day);
        }
    }

    public int getMonthLastDay(int year, int month) {
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        a.set(Calendar.DATE, 1);//把日期设置为当月第一天
        // Calendar.roll changes only the date field, so rolling back from day 1 wraps to the
        // month's last day without moving to the previous month.
        a.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }

    public int getCurrentMonthLastDay() {
        Calendar a = Calendar.getInstance();
        a.set(Calendar.DATE, 1);//把日期设置为当月第一天
        a.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * One calendar day: d is the 1-based day number, and da is its status record or null when the
     * day has none.
     */
    public class rilibean {
        public int d;
        public WeekStatusBean da;

        public rilibean(int d, WeekStatusBean da) {
            this.d = d;
            this.da = da;
        }
    }

}
