/*
 * Binds one card per user habit in a RecyclerView. Each card shows the habit's name, remind time,
 * do-time, consecutive-miss count, a status badge, an activity/class marker and a nested month
 * calendar. The calendar is a 7-column grid driven by HabitTrainStatus_item_adapter. Buttons on
 * the card open the knowledge library, the change-habit screen and the tips screen. Tapping the
 * card itself posts a ShowHabitTreeEvent carrying the card's position and finishes the host
 * screen, so the context passed in must be an Activity. The month label comes from mdate, which is
 * fixed when the adapter is created.
 */
package com.zenvitia.habit.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.MyHabitMainBean;
import com.zenvitia.habit.bean.ShowHabitTreeEvent;
import com.zenvitia.habit.ui.ChangeHabitActivity;
import com.zenvitia.habit.ui.HabitTipsActivity;
import com.zenvitia.habit.ui.KnowledgeLibActivity;
import com.zenvitia.habit.util.GlideUtils;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HabitTrainStatusAdapter extends RecyclerView.Adapter<HabitTrainStatusAdapter.HabitTrainStatusViewHolder> {
    Context con;
    List<MyHabitMainBean> data;
    /**
     * Created once with the adapter, so every card shows the month current at construction time.
     */
    Date mdate = new Date();

    public HabitTrainStatusAdapter(Context context, List<MyHabitMainBean> data) {
        this.con = context;
        this.data = data;
    }

    int[] imgs = {
            R.mipmap.homepage_habit_calendar1,//1
            R.mipmap.homepage_habit_calendar2,//2
            R.mipmap.homepage_habit_calendar3,//3
            R.mipmap.homepage_habit_calendar4,//4
            R.mipmap.homepage_habit_calendar5,//5
            R.mipmap.homepage_habit_calendar6,//6
            R.mipmap.homepage_habit_calendar7,//7
            R.mipmap.homepage_habit_calendar8,//8
            R.mipmap.homepage_habit_calendar9,//9
            R.mipmap.homepage_habit_calendar10,//10
            R.mipmap.homepage_habit_calendar11,//11
            R.mipmap.homepage_habit_calendar12//12
    };

    @Override
    public HabitTrainStatusViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent with attach set to false keeps the RecyclerView's layout
        // params while leaving the adding of the view to RecyclerView.
        View view = LayoutInflater.from(con).inflate(R.layout.habittrainstatusadapter2_item_layout, viewGroup, false);
        HabitTrainStatusViewHolder habitTrainStatusViewHolder = new HabitTrainStatusViewHolder(view);
        return habitTrainStatusViewHolder;
    }

    @Override
    public void onBindViewHolder(HabitTrainStatusViewHolder viewHolder, final int position) {
        final MyHabitMainBean myHabitMainBean = data.get(position);

        //遗漏天数
        int ts = Integer.parseInt(myHabitMainBean.getHABIT_DEVELOP_MISSNUM());
        // The miss count goes through Integer.parseInt, so a null or non-numeric value throws
        // before the rest of the card is bound. A value of 3 shows 连续遗漏3天, and 0 or below hides
        // the line.
        if (ts > 0) {
            viewHolder.ylts.setVisibility(View.VISIBLE);
            viewHolder.ylts.setText("连续遗漏" + ts + "天");
        } else {
            viewHolder.ylts.setVisibility(View.GONE);
        }

        // Date.getMonth is zero-based, so adding 1 gives the usual 1 to 12 label.
        viewHolder.tv_month.setText(String.valueOf(mdate.getMonth() + 1));
        viewHolder.xgname.setText(myHabitMainBean.getHABIT_NAME());  //习惯名字
        viewHolder.times.setText(myHabitMainBean.getUSER_HABIT_REMINDTIME());
        String habit_time = myHabitMainBean.getUSER_HABIT_DOTIME();
        // pycs and tv_habit_time both show the same do-time string.
        viewHolder.pycs.setText(myHabitMainBean.getUSER_HABIT_DOTIME());
        viewHolder.tv_habit_time.setText(habit_time);

        //培育次数
        String pycs = myHabitMainBean.getUSER_HABIT_DOTIME();

        GlideUtils.loadimg(con, myHabitMainBean.getHABIT_ICON(), viewHolder.tou_img, R.drawable.img_defalte_images);

        //设置状态
        viewHolder.jrdb.setText("");
        viewHolder.jrdb.setBackgroundResource(0);
        if ("1".equals(myHabitMainBean.getDEVELOP_STATUS())) {
            // The badge is set only for statuses 1 to 5, and for status 4 only when the confirm
            // value is 1 or 2. Any other value shows an empty badge without background, cleared
            // above so nothing remains from the habit previously bound to this holder.
            viewHolder.jrdb.setText("生长中");
            viewHolder.jrdb.setBackgroundResource(R.drawable.yuanjiao_lv);
        } else if ("2".equals(myHabitMainBean.getDEVELOP_STATUS())) {
            viewHolder.jrdb.setText("今日任务");
            viewHolder.jrdb.setBackgroundResource(R.drawable.yuanjiao_ju);
        } else if ("3".equals(myHabitMainBean.getDEVELOP_STATUS())) {
            viewHolder.jrdb.setText("孩子语音");
            viewHolder.jrdb.setBackgroundResource(R.drawable.yuanjiao_ju);
        } else if ("4".equals(myHabitMainBean.getDEVELOP_STATUS())) {
            // For status 4 the badge depends on the confirm flag: 1 gives 今日完成 on red, 2 gives
            // 家长确认 on orange-styled background.
            if ("1".equals(myHabitMainBean.getHABIT_DEVELOP_CONFIRM())) {
                viewHolder.jrdb.setText("今日完成");
                viewHolder.jrdb.setBackgroundResource(R.drawable.yuanjiao_hong);
            } else if ("2".equals(myHabitMainBean.getHABIT_DEVELOP_CONFIRM())) {
                viewHolder.jrdb.setText("家长确认");
                viewHolder.jrdb.setBackgroundResource(R.drawable.yuanjiao_ju);
            }
        } else if ("5".equals(myHabitMainBean.getDEVELOP_STATUS())) {
            viewHolder.jrdb.setText("果树枯萎");
            viewHolder.jrdb.setBackgroundResource(R.drawable.yuanjiao_hui);

        }



        // The listeners capture the final bean and position of this bind, so a click acts on the
        // values from the most recent bind of this holder.
        viewHolder.zsk_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The knowledge library screen receives the habit name under habitName and the id
                // under habit_id.
                con.startActivity(new Intent(con, KnowledgeLibActivity.class).putExtra("habitName", myHabitMainBean.getHABIT_NAME()).putExtra("habit_id", myHabitMainBean.getHABIT_ID()));
            }
        });
        viewHolder.set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(con, ChangeHabitActivity.class);
                // The whole bean travels as an extra, which Intent accepts only for Serializable
                // or Parcelable values, together with the bound position.
                intent.putExtra("current_habit", myHabitMainBean);
                intent.putExtra("position", position);
                con.startActivity(intent);
            }
        });

        viewHolder.xzs_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inte = new Intent(con, HabitTipsActivity.class);
                inte.putExtra("habitId", myHabitMainBean.getHABIT_ID());
                inte.putExtra("habitName", myHabitMainBean.getHABIT_NAME());
                // The tips screen gets the habit's tip list and isJoin set to "1".
                inte.putStringArrayListExtra("habitTips", myHabitMainBean.getHABIT_TIPS());
                inte.putExtra("isJoin", "1");
                con.startActivity(inte);
            }
        });


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is posted before the Activity is finished. The cast to Activity on the
                // next line throws ClassCastException if con is any other Context.
                EventBus.getDefault().post(new ShowHabitTreeEvent(position));
                ((Activity) con).finish();
            }
        });


        // The combined check must come first: with both flags "1" the icon is huo_you, with only
        // IS_ACTIVITY it is huo, with only IS_CLASS it is you, and with neither the icon is
        // hidden.
        if ("1".equals(myHabitMainBean.getIS_ACTIVITY()) && "1".equals(myHabitMainBean.getIS_CLASS())) {
            //火
            viewHolder.tou_img_zt.setVisibility(View.VISIBLE);
            viewHolder.tou_img_zt.setImageResource(R.drawable.huo_you);
        } else if ("1".equals(myHabitMainBean.getIS_ACTIVITY())) {
            viewHolder.tou_img_zt.setVisibility(View.VISIBLE);
            viewHolder.tou_img_zt.setImageResource(R.drawable.huo);
        } else if ("1".equals(myHabitMainBean.getIS_CLASS())) {
            viewHolder.tou_img_zt.setVisibility(View.VISIBLE);
            viewHolder.tou_img_zt.setImageResource(R.drawable.you);
        } else {
            viewHolder.tou_img_zt.setVisibility(View.GONE);
        }

        // A new calendar adapter is built on every bind from this habit's week records and its
        // week-time string, which decides which days stay valid.
        HabitTrainStatus_item_adapter adapter2 = new HabitTrainStatus_item_adapter(con, myHabitMainBean.getWEEKLIST(),myHabitMainBean.getUSER_HABIT_WEEKTIME());
        // Seven columns give one week per row, matching the Monday-first blank offset computed by
        // the calendar adapter.
        viewHolder.rili.setLayoutManager(new GridLayoutManager(con, 7));
        viewHolder.rili.setAdapter(adapter2);

        // All offsets are zero, so calendar cells sit edge to edge.
        viewHolder.rili.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                outRect.left = 0;
                outRect.right = 0;
                outRect.bottom = 0;
                outRect.top = 0;
            }
        });

        viewHolder.rili.setItemAnimator(new DefaultItemAnimator());
        // Disabling nested scrolling lets the calendar grid move with the outer list instead of
        // scrolling on its own.
        viewHolder.rili.setNestedScrollingEnabled(false);
        viewHolder.rili.setFocusableInTouchMode(false);
        viewHolder.rili.requestFocus();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    /**
     * Looks up every view of the card once per inflated row, so binding only sets content.
     */
    public class HabitTrainStatusViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView rili;
        private TextView jrdb, times, pycs, xgname, ylts, tv_month, tv_habit_time, tv_habit_time1;
        private View mainline;
        private ImageView tou_img, set, tou_img_zt;
        private LinearLayout xzs_line, zsk_line;
        public HabitTrainStatusViewHolder(View itemView) {
            super(itemView);
            jrdb = (TextView) itemView.findViewById(R.id.jrdb);
            set = (ImageView) itemView.findViewById(R.id.set);
            tou_img = (ImageView) itemView.findViewById(R.id.tou_img);
            tou_img_zt = (ImageView) itemView.findViewById(R.id.tou_img_zt);
            times = (TextView) itemView.findViewById(R.id.times);
            ylts = (TextView) itemView.findViewById(R.id.ylts);
            xgname = (TextView) itemView.findViewById(R.id.xgname);
            pycs = (TextView) itemView.findViewById(R.id.pycs);
            xzs_line = (LinearLayout) itemView.findViewById(R.id.xzs_line);
            zsk_line = (LinearLayout) itemView.findViewById(R.id.zsk_line);
            rili = (RecyclerView) itemView.findViewById(R.id.rili);
            mainline = itemView.findViewById(R.id.mainline);
            // The tv_month field is bound to the view with id tv_habit_month.
            tv_month = (TextView) itemView.findViewById(R.id.tv_habit_month);
            tv_habit_time = (TextView) itemView.findViewById(R.id.tv_habit_time);
            tv_habit_time1 = (TextView) itemView.findViewById(R.id.tv_habit_time1);

        }
    }
}
