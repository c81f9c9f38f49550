/*
 * Shows RewardCommentBean entries in a RecyclerView, with each row built from
 * list_item_class_albm_comment. The holder looks up every row view once when it is created.
 * onBindViewHolder then fills the avatar, nickname, decoded comment text and time from the bean at
 * the bound position, and hides the reply block.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.RewardCommentBean;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.TextUtil;

import java.util.List;

public class RewardCommentAdapter extends RecyclerView.Adapter<RewardCommentAdapter.RewardCommentViewHolder> {
    private List<RewardCommentBean> data;
    private Context context;

    public RewardCommentAdapter(Context context, List<RewardCommentBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RewardCommentAdapter.RewardCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_class_albm_comment, parent, false);
        return new RewardCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RewardCommentAdapter.RewardCommentViewHolder holder, int position) {
        // Each field is read with data.get(position), so position must be below data.size().
        // RecyclerView only binds positions below getItemCount. The avatar falls back to
        // icon_defalt_head through GlideUtils.loadingImgCircle.
        GlideUtils.loadingImgCircle(context, data.get(position).getUSER_HEADPHOTO(), holder.headIv, R.drawable.icon_defalt_head);
        holder.nameTv.setText(data.get(position).getUSER_NICKNAME());
        // The comment text is passed through TextUtil.URLdncode before it is shown.
        holder.contentTv.setText(TextUtil.URLdncode(data.get(position).getAWARD_COMMENT_VALUE()));
        holder.timeTv.setText(data.get(position).getAWARD_COMMENT_TIME());
        // The reply block is set to GONE on every bind, so no row in this list shows a reply,
        // recycled rows included.
        holder.replayLl.setVisibility(View.GONE);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public class RewardCommentViewHolder extends RecyclerView.ViewHolder {
        private ImageView headIv;
        private TextView nameTv;
        private TextView timeTv;
        private TextView contentTv;
        private TextView replayFromTv;
        private TextView replayToTv;
        private TextView replayContentTv;
        private LinearLayout replayLl;

        /**
         * Views are looked up once per holder. RecyclerView reuses the holder for other positions,
         * and binding only changes their content.
         */
        public RewardCommentViewHolder(View view) {
            super(view);
            headIv = view.findViewById(R.id.iv_class_albm_head);
            nameTv = view.findViewById(R.id.tv_class_albm_name);
            timeTv = view.findViewById(R.id.tv_class_albm_time);
            contentTv = view.findViewById(R.id.tv_class_albm_content);
            replayFromTv = view.findViewById(R.id.tv_class_albm_replay_from);
            replayToTv = view.findViewById(R.id.tv_class_albm_replay_to);
            replayContentTv = view.findViewById(R.id.tv_class_albm_replay_content);
            replayLl = view.findViewById(R.id.ll_class_albm_replay);
        }
    }
}
