/*
 * Lists the days of a practice period. Each row shows a week label, a date and a status icon taken
 * from EveryDayPracticeAllBean.DetailBean.
 */
package com.zenvitia.habit.adapter;

import android.widget.ImageView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.adapter.MyAdapter;
import com.zenvitia.habit.add.adapter.MyViewHolder;
import com.zenvitia.habit.bean.EveryDayPracticeAllBean;

import java.util.List;

public class EveryDayPracticeAllAdapter extends MyAdapter<EveryDayPracticeAllBean.DetailBean> {
    public EveryDayPracticeAllAdapter(List<EveryDayPracticeAllBean.DetailBean> list) {
        super(R.layout.item_everyday_practice_all, list);
    }

    @Override
    protected void convert(MyViewHolder holder, EveryDayPracticeAllBean.DetailBean bean) {
        holder.setText(R.id.tv_week, bean.WEEK)
                .setText(R.id.tv_date, bean.TIME);
        ImageView iv = holder.getIV(R.id.iv_status);
        // STATUS "1" shows yipeiyang, and any other value, null included, shows weipeiyang. Both
        // branches set an image, so a recycled row never keeps the old one.
        if ("1".equals(bean.STATUS)) {
            iv.setImageResource(R.drawable.yipeiyang);
        } else {
            iv.setImageResource(R.drawable.weipeiyang);
        }

    }
}
