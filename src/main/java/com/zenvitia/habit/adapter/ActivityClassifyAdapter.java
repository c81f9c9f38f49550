/*
 * Renders a categorized list of activities in list_item_habit_activity rows, drawn directly with
 * RecyclerView.Adapter. Each bind shows a category header on beans flagged first, hides the
 * divider on the last row, loads the cover image, and fills name, a status badge, a time range and
 * a participant count from the bean's status code. The row click routes by class id to either the
 * sign-up screen or the challenge screen, and the more link opens MoreActivityActivity for that
 * category. The list is held by reference and positions index into it directly.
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

public class ActivityClassifyAdapter extends RecyclerView.Adapter<ActivityClassifyAdapter.ActivityStatusViewHolder> {

    private Context context;
    /**
     * Backing list, kept by reference; every bind and click reads it by position, so it must not
     * be null, and changes to it need a RecyclerView notify call before the next bind.
     */
    private List<ActivityBean> data;

    public ActivityClassifyAdapter(Context context, List<ActivityBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ActivityStatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_habit_activity,parent,false);
        return new ActivityStatusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ActivityStatusViewHolder holder, final int position) {
        // The divider is hidden only on the final row; with 5 items, position 4 hides it and
        // positions 0 to 3 show it.
        if ((position + 1) == data.size()) {
            holder.bottom.setVisibility(View.GONE);
        } else {
            holder.bottom.setVisibility(View.VISIBLE);
        }

        // A header appears only on beans whose isFirst is true, and is explicitly hidden otherwise
        // because holders are reused across positions.
        if (data.get(position).isFirst()) {
            holder.classifyRl.setVisibility(View.VISIBLE);
            holder.classifyNameTv.setText(data.get(position).getACTIVITY_CLASS_NAME());
        } else {
            holder.classifyRl.setVisibility(View.GONE);
        }

        final ActivityBean bean = data.get(position);
        GlideUtils.loadNetImage(context,data.get(position).getACTIVITY_PIC(),R.drawable.shop_default_img,holder.imgIv);
        holder.activityNameTv.setText(data.get(position).getACTIVITY_NAME());
        // The status is compared by calling equals on it, so it must be non-null; status 1 uses a
        // sign-up time label, while 2 and 3 use an activity time label.
        if(data.get(position).getACTIVITY_STATUS().equals("1")){
            holder.activityStatusTv.setText("报 名 中");
            holder.activityStatusTv.setBackgroundResource(R.drawable.bg_text_activity_statuts_bm);
            // Start time is shown whole, while the end time drops its first five characters when
            // it has at least five; a ten-character end time keeps its last five. An empty end
            // time, or one shorter than five, is shown unchanged.
            if(!TextUtils.isEmpty(bean.getEND_TIME())&&bean.getEND_TIME().length() >= 5){
                holder.activityDateTv.setText("报名时间:"+(bean.getSTART_TIME()+"至"+bean.getEND_TIME().substring(5)));
            }else{
                holder.activityDateTv.setText("报名时间:"+(bean.getSTART_TIME()+"至"+bean.getEND_TIME()));
            }
        }else if(data.get(position).getACTIVITY_STATUS().equals("2")){
            holder.activityStatusTv.setText("进 行 中");
            holder.activityStatusTv.setBackgroundResource(R.drawable.bg_text_activity_statuts_jxz);
            if(!TextUtils.isEmpty(bean.getEND_TIME())&&bean.getEND_TIME().length() >= 5){
                holder.activityDateTv.setText("活动时间:"+(bean.getSTART_TIME()+"至"+bean.getEND_TIME().substring(5)));
            }else{
                holder.activityDateTv.setText("活动时间:"+(bean.getSTART_TIME()+"至"+bean.getEND_TIME()));
            }
        }else if(data.get(position).getACTIVITY_STATUS().equals("3")){
            holder.activityStatusTv.setText("已 结 束");
            holder.activityStatusTv.setBackgroundResource(R.drawable.bg_text_activity_statuts_yjs);
            if(!TextUtils.isEmpty(bean.getEND_TIME())&&bean.getEND_TIME().length() >= 5){
                holder.activityDateTv.setText("活动时间:"+(bean.getSTART_TIME()+"至"+bean.getEND_TIME().substring(5)));
            }else{
                holder.activityDateTv.setText("活动时间:"+(bean.getSTART_TIME()+"至"+bean.getEND_TIME()));
            }
        }else if(data.get(position).getACTIVITY_STATUS().equals("4")){
            holder.activityStatusTv.setText("未 开 始");
            holder.activityStatusTv.setBackgroundResource(R.drawable.bg_text_activity_statuts_yjs);
            holder.activityDateTv.setText("");
        }

        holder.activityNumTv.setText(data.get(position).getUSER_NUM()+"人参与");

        // Class id 1 opens CampaignActivity and any other id, null included, opens ChallActivity;
        // both receive the activity id under activity_id. The click reads the list at the position
        // captured at bind time.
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
     * Non-static, so its constructor can read the adapter's context when sizing the image.
     */
    public class ActivityStatusViewHolder extends RecyclerView.ViewHolder{

        /**
         * Divider at the bottom of a row, toggled per position in onBindViewHolder.
         */
        private View bottom;
        private LinearLayout rootLl;
        private LinearLayout moreLl;
        private RelativeLayout classifyRl;
        private TextView classifyNameTv;
        private ImageView imgIv;
        private TextView activityNameTv;
        private TextView activityStatusTv;
        private TextView activityDateTv;
        private TextView activityNumTv;

        public ActivityStatusViewHolder(View itemView) {
            super(itemView);
            bottom = itemView.findViewById(R.id.bottom);
            rootLl = itemView.findViewById(R.id.ll_item_habit_root);
            moreLl = itemView.findViewById(R.id.ll_activity_activity_more);
            classifyRl = itemView.findViewById(R.id.rl_activity_classify);
            classifyNameTv = itemView.findViewById(R.id.tv_activity_classify_name);
            imgIv = itemView.findViewById(R.id.iv_activity_classify_img);
            activityNameTv = itemView.findViewById(R.id.tv_activity_classify_item_name);
            activityStatusTv = itemView.findViewById(R.id.tv_item_habit_status);
            activityDateTv = itemView.findViewById(R.id.tv_activity_classify_item_date);
            activityNumTv = itemView.findViewById(R.id.tv_activity_classify_item_num);

            // Sizes the cover to the full screen width and half that height; on a 1080-pixel-wide
            // screen it becomes 1080 by 540. This runs once per holder, not per bind.
            imgIv.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.widthPixels(context), ScreenUtils.widthPixels(context)/2));
        }
    }
}
