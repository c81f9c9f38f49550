/*
 * Binds the comments under an album item, one row per CommentBean, showing an avatar, nickname,
 * comment text and time. Nickname and comment text pass through TextUtil.URLdncode before display,
 * while the time is shown as received. Each item layout also has a reply row with from and to
 * names, and binding leaves it hidden.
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
import com.zenvitia.habit.bean.CommentBean;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.TextUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ClassAlbmCommentAdapter extends RecyclerView.Adapter<ClassAlbmCommentAdapter.ClassAlbmCommentViewHolder> {


    private Context context;
    private List<CommentBean> data;

    public ClassAlbmCommentAdapter(Context context, List<CommentBean> data) {
        this.context = context;
        this.data = data;


    }


    @Override
    public ClassAlbmCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_class_albm_comment, parent, false);

        return new ClassAlbmCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ClassAlbmCommentViewHolder holder, int position) {
        // The user type string selects the placeholder used while the avatar loads or when it
        // fails: "2" gets its own drawable, while "1" and any other value, null included, share
        // the default head drawable.
        if ("2".equals(data.get(position).getUSER_TYPE())) {
            GlideUtils.loadingImgCircle(context, data.get(position).getUSER_HEADPHOTO(), holder.headIv, R.drawable.teacher_touxiang_moren);
        } else if ("1".equals(data.get(position).getUSER_TYPE())) {
            GlideUtils.loadingImgCircle(context, data.get(position).getUSER_HEADPHOTO(), holder.headIv, R.drawable.icon_defalt_head);
        } else {
            GlideUtils.loadingImgCircle(context, data.get(position).getUSER_HEADPHOTO(), holder.headIv, R.drawable.icon_defalt_head);
        }
        // Only the nickname and the comment value are decoded; the time string is set as it comes.
        holder.nameTv.setText(TextUtil.URLdncode(data.get(position).getUSER_NICKNAME()));
        holder.contentTv.setText(TextUtil.URLdncode(data.get(position).getHABIT_DEVELOP_COMMENT_VALUE()));
        holder.timeTv.setText(data.get(position).getHABIT_DEVELOP_COMMENT_TIME());
        // Both branches set the reply row to GONE; the else branch also writes the return person
        // and the decoded nickname into the reply views, so they hold text while hidden.
        if ("1".equals(data.get(position).getHABIT_DEVELOP_COMMENT_PARENT())) {
            holder.replayLl.setVisibility(View.GONE);
        } else {
            holder.replayLl.setVisibility(View.GONE);
            holder.replayFromTv.setText(data.get(position).getRETURNPERSON());
            holder.replayToTv.setText(TextUtil.URLdncode(data.get(position).getUSER_NICKNAME()));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up every view of one comment row once, so binding does no further findViewById calls.
     */
    public class ClassAlbmCommentViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView headIv;
        private TextView nameTv;
        private TextView timeTv;
        private TextView contentTv;
        private LinearLayout replayLl;
        private TextView replayFromTv;
        private TextView replayToTv;
        private TextView replayContentTv;


        public ClassAlbmCommentViewHolder(View view) {
            super(view);
            headIv = (CircleImageView) view.findViewById(R.id.iv_class_albm_head);
            nameTv = (TextView) view.findViewById(R.id.tv_class_albm_name);
            timeTv = (TextView) view.findViewById(R.id.tv_class_albm_time);
            contentTv = (TextView) view.findViewById(R.id.tv_class_albm_content);
            replayFromTv = (TextView) view.findViewById(R.id.tv_class_albm_replay_from);
            replayToTv = (TextView) view.findViewById(R.id.tv_class_albm_replay_to);
            replayContentTv = (TextView) view.findViewById(R.id.tv_class_albm_replay_content);
            replayLl = (LinearLayout) view.findViewById(R.id.ll_class_albm_replay);
        }
    }
}
