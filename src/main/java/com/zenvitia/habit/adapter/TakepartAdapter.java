/*
 * Renders ActivityBean entries in a RecyclerView, one list_item_habit_activity row each, grouped
 * under category headings. onBindViewHolder shows a heading only on entries flagged isFirst. It
 * then picks the status label, its background and the date line from ACTIVITY_STATUS, and sets the
 * participant count. Tapping a row opens CampaignActivity or ChallActivity depending on the
 * category id, passing the activity id. Each holder sizes its image to the screen width, at half
 * that height, when it is created.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.ActivityBean;
import com.zenvitia.habit.ui.CampaignActivity;
import com.zenvitia.habit.ui.ChallActivity;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.ScreenUtils;

import java.util.List;

public class TakepartAdapter extends RecyclerView.Adapter<TakepartAdapter.ActivityStatusViewHolder> {
    private List<ActivityBean> data;
    private Context context;

    public TakepartAdapter(Context context, List<ActivityBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ActivityStatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_habit_activity, parent, false);
        return new ActivityStatusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ActivityStatusViewHolder holder, final int position) {
        // Both branches set visibility because holders are recycled. Without the GONE branch, a
        // row that once showed a heading would keep it at a position that should have none.
        if (data.get(position).isFirst()) {
            holder.classifyRl.setVisibility(View.VISIBLE);
            holder.classifyNameTv.setText(data.get(position).getACTIVITY_CLASS_NAME());
        } else {
            holder.classifyRl.setVisibility(View.GONE);
        }
        final ActivityBean bean = data.get(position);
        GlideUtils.loadingImgDefalteType(context, data.get(position).getACTIVITY_PIC(), holder.imgIv);
        holder.activityNameTv.setText(data.get(position).getACTIVITY_NAME());

        // getACTIVITY_STATUS() is called without a null check, so a null status throws here.
        // Statuses 1 to 3 each set a label, a background drawable and a date line. Status 4 reuses
        // the background of status 3 and clears the date text.
        if (data.get(position).getACTIVITY_STATUS().equals("1")) {
            holder.activityStatusTv.setText("报 名 中");
            holder.activityStatusTv.setBackgroundResource(R.drawable.bg_text_activity_statuts_bm);
            // substring(5) drops the first five characters of END_TIME, so a 10-character value
            // keeps its last 5, while START_TIME is shown whole. Shorter or empty values are shown
            // as they are, and a null END_TIME is appended as the text null.
            if (!TextUtils.isEmpty(bean.getEND_TIME()) && bean.getEND_TIME().length() >= 5){
                holder.activityDateTv.setText("报名时间:" + bean.getSTART_TIME() + "至" + bean.getEND_TIME().substring(5));
            }else {
                holder.activityDateTv.setText("报名时间:" + bean.getSTART_TIME() + "至" + bean.getEND_TIME());
            }
        } else if (data.get(position).getACTIVITY_STATUS().equals("2")) {
            holder.activityStatusTv.setText("进 行 中");
            holder.activityStatusTv.setBackgroundResource(R.drawable.bg_text_activity_statuts_jxz);
            if (!TextUtils.isEmpty(bean.getEND_TIME()) && bean.getEND_TIME().length() >= 5){
                holder.activityDateTv.setText("活动时间:" + bean.getSTART_TIME() + "至" + bean.getEND_TIME().substring(5));
            }else {
                holder.activityDateTv.setText("活动时间:" + bean.getSTART_TIME() + "至" + bean.getEND_TIME());
            }
        } else if (data.get(position).getACTIVITY_STATUS().equals("3")) {
            holder.activityStatusTv.setText("已 结 束");
            holder.activityStatusTv.setBackgroundResource(R.drawable.bg_text_activity_statuts_yjs);
            if (!TextUtils.isEmpty(bean.getEND_TIME()) && bean.getEND_TIME().length() >= 5){
                holder.activityDateTv.setText("活动时间:" + bean.getSTART_TIME() + "至" + bean.getEND_TIME().substring(5));
            }else {
                holder.activityDateTv.setText("活动时间:" + bean.getSTART_TIME() + "至" + bean.getEND_TIME());
            }
        } else if (data.get(position).getACTIVITY_STATUS().equals("4")) {
            holder.activityStatusTv.setText("未 开 始");
            holder.activityStatusTv.setBackgroundResource(R.drawable.bg_text_activity_statuts_yjs);
            // The date text is cleared explicitly so that a recycled row does not keep the date
            // line of its previous entry.
            holder.activityDateTv.setText("");
        } else {
            // Any other status joins START_TIME and END_TIME into the date line without trimming
            // either one.
            holder.activityDateTv.setText(data.get(position).getSTART_TIME() + "至" + data.get(position).getEND_TIME());
        }
        holder.activityNumTv.setText(data.get(position).getUSER_NUM() + "人参与");

        holder.rootLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A category id of "1" opens CampaignActivity. Any other value, null included,
                // opens ChallActivity, and both get the same activity_id extra.
                if ("1".equals(data.get(position).getACTIVITY_CLASS_ID())) {
                    Intent intent = new Intent(context, CampaignActivity.class);
                    intent.putExtra("activity_id", data.get(position).getACTIVITY_ID());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ChallActivity.class);
                    intent.putExtra("activity_id", data.get(position).getACTIVITY_ID());
                    context.startActivity(intent);
                }

            }
        });

        //底部显示更多
        holder.moreLl.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ActivityStatusViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout rootLl;
        private LinearLayout moreLl;
        private RelativeLayout classifyRl;
        private TextView classifyNameTv;
        private ImageView imgIv;
        private TextView activityNameTv;
        private TextView activityStatusTv;
        private TextView activityDateTv;
        private TextView activityNumTv;

        /**
         * The holder is an inner class, so it reads the adapter's context to size the image: on a
         * screen 1080 pixels wide, the image is 1080 by 540.
         */
        public ActivityStatusViewHolder(View view) {
            super(view);
            rootLl = view.findViewById(R.id.ll_item_habit_root);
            moreLl = view.findViewById(R.id.ll_activity_activity_more);
            classifyRl = view.findViewById(R.id.rl_activity_classify);
            classifyNameTv = view.findViewById(R.id.tv_activity_classify_name);
            imgIv = view.findViewById(R.id.iv_activity_classify_img);
            activityNameTv = view.findViewById(R.id.tv_activity_classify_item_name);
            activityStatusTv = view.findViewById(R.id.tv_item_habit_status);
            activityDateTv = view.findViewById(R.id.tv_activity_classify_item_date);
            activityNumTv = view.findViewById(R.id.tv_activity_classify_item_num);
            //图片高度设置
            imgIv.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.widthPixels(context), ScreenUtils.widthPixels(context) / 2));
        }
    }
}
