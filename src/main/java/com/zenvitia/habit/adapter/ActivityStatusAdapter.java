/*
 * Lists activities that all share one status, given once to the constructor, in
 * list_item_habit_activity rows. Each bind hides the category header, loads the cover, and fills
 * name, a status badge and a time range chosen by that shared status, plus a participant count.
 * Clicks route by class id to the sign-up or challenge screen, and the more link opens
 * MoreActivityActivity for the row's category. Items are read from the list by position at bind
 * and click time.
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
import com.zenvitia.habit.ui.MoreActivityActivity;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.ScreenUtils;

import java.util.List;

public class ActivityStatusAdapter extends RecyclerView.Adapter<ActivityStatusAdapter.ActivityStatusViewHolder> {

    private Context context;
    private List<ActivityBean> data;
    /**
     * Status code applied to every row instead of each bean's own status; it must be non-null
     * because onBindViewHolder calls equals on it.
     */
    private String status;

    public ActivityStatusAdapter(Context context, List<ActivityBean> data, String status) {
        this.context = context;
        this.data = data;
        this.status = status;
    }

    @Override
    public ActivityStatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_habit_activity,parent,false);
        return new ActivityStatusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ActivityStatusViewHolder holder, final int position) {
        // The category header is always hidden, so no row in this list shows a category name.
        holder.classifyRl.setVisibility(View.GONE);
        // Two loads target the same ImageView with the same URL; the second, using
        // shop_default_img as its default, is issued last.
        GlideUtils.loadingImgDefalteType(context,data.get(position).getACTIVITY_PIC(),holder.imgIv);
        final ActivityBean bean = data.get(position);
        GlideUtils.loadNetImage(context,data.get(position).getACTIVITY_PIC(),R.drawable.shop_default_img,holder.imgIv);
        holder.activityNameTv.setText(data.get(position).getACTIVITY_NAME());
        if(status.equals("1")){
            holder.activityStatusTv.setText("报 名 中");
            holder.activityStatusTv.setBackgroundResource(R.drawable.bg_text_activity_statuts_bm);
            // Start time is shown whole; the end time loses its first five characters when it is
            // at least five long, so a ten-character end time keeps its last five. Otherwise it is
            // shown as it is.
            if(!TextUtils.isEmpty(bean.getEND_TIME())&&bean.getEND_TIME().length() >= 5){
                holder.activityDateTv.setText("报名时间:"+(bean.getSTART_TIME()+"至"+bean.getEND_TIME().substring(5)));
            }else{
                holder.activityDateTv.setText("报名时间:"+(bean.getSTART_TIME()+"至"+bean.getEND_TIME()));
            }
        }else if(status.equals("2")){
            holder.activityStatusTv.setText("进 行 中");
            holder.activityStatusTv.setBackgroundResource(R.drawable.bg_text_activity_statuts_jxz);
            if(!TextUtils.isEmpty(bean.getEND_TIME())&&bean.getEND_TIME().length() >= 5){
                holder.activityDateTv.setText("活动时间:"+(bean.getSTART_TIME()+"至"+bean.getEND_TIME().substring(5)));
            }else{
                holder.activityDateTv.setText("活动时间:"+(bean.getSTART_TIME()+"至"+bean.getEND_TIME()));
            }
        }else if(status.equals("3")){
            holder.activityStatusTv.setText("已 结 束");
            holder.activityStatusTv.setBackgroundResource(R.drawable.bg_text_activity_statuts_yjs);
            if(!TextUtils.isEmpty(bean.getEND_TIME())&&bean.getEND_TIME().length() >= 5){
                holder.activityDateTv.setText("活动时间:"+(bean.getSTART_TIME()+"至"+bean.getEND_TIME().substring(5)));
            }else{
                holder.activityDateTv.setText("活动时间:"+(bean.getSTART_TIME()+"至"+bean.getEND_TIME()));
            }
        }else if(status.equals("4")){
            holder.activityStatusTv.setText("未 开 始");
            holder.activityStatusTv.setBackgroundResource(R.drawable.bg_text_activity_statuts_yjs);
            holder.activityDateTv.setText("");
        }else{
            holder.activityDateTv.setText(data.get(position).getSTART_TIME()+"至"+data.get(position).getEND_TIME());
        }
        holder.activityNumTv.setText(data.get(position).getUSER_NUM()+"人参与");

        // Class id 1 opens CampaignActivity and every other id opens ChallActivity, each with the
        // activity id under activity_id.
        holder.rootLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //报名activity_id
                if("1".equals(data.get(position).getACTIVITY_CLASS_ID())){
                    Intent intent = new Intent(context, CampaignActivity.class);
                    intent.putExtra("activity_id",data.get(position).getACTIVITY_ID());
                    context.startActivity(intent);
                }else{
                    //挑战activity_id
                    Intent intent = new Intent(context, ChallActivity.class);
                    intent.putExtra("activity_id",data.get(position).getACTIVITY_ID());
                    context.startActivity(intent);
                }
            }
        });

        // Sends the row's category id and name under activity_classify_id and
        // activity_classify_name.
        holder.moreLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MoreActivityActivity.class);
                intent.putExtra("activity_classify_id",data.get(position).getACTIVITY_CLASS_ID());
                intent.putExtra("activity_classify_name",data.get(position).getACTIVITY_CLASS_NAME());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Same view lookups as ActivityClassifyAdapter's holder, minus the divider and header name,
     * since this list never shows a header.
     */
    public class ActivityStatusViewHolder extends RecyclerView.ViewHolder{

        private LinearLayout rootLl;
        private LinearLayout moreLl;
        private RelativeLayout classifyRl;
        private ImageView imgIv;
        private TextView activityNameTv;
        private TextView activityStatusTv;
        private TextView activityDateTv;
        private TextView activityNumTv;

        public ActivityStatusViewHolder(View itemView) {
            super(itemView);
            rootLl = itemView.findViewById(R.id.ll_item_habit_root);
            moreLl = itemView.findViewById(R.id.ll_activity_activity_more);
            classifyRl = itemView.findViewById(R.id.rl_activity_classify);
            imgIv = itemView.findViewById(R.id.iv_activity_classify_img);
            activityNameTv = itemView.findViewById(R.id.tv_activity_classify_item_name);
            activityStatusTv = itemView.findViewById(R.id.tv_item_habit_status);
            activityDateTv = itemView.findViewById(R.id.tv_activity_classify_item_date);
            activityNumTv = itemView.findViewById(R.id.tv_activity_classify_item_num);

            // Cover sized to screen width by half that width, for example 720 by 360 on a
            // 720-pixel-wide screen, set once when the holder is created.
            imgIv.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.widthPixels(context), ScreenUtils.widthPixels(context)/2));
        }
    }
}
