/*
 * Shows the comments under a class post in a RecyclerView. Each row gets the decoded text,
 * nickname, time, an avatar, an origin line and, when the comment has replies, a nested list run
 * by textAdapter. Rows are styled by USER_TYPE: "2" opens TeacherPersonActivity, and "1" opens
 * MyOrOtherPageActivity. Tapping a row hands the comment to the OnitemClickLister. The nickname
 * set through changenickname is passed to each nested reply adapter.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.bean.clas.ClassDongtaiDetailBean;
import com.zenvitia.habit.ui.MyOrOtherPageActivity;
import com.zenvitia.habit.ui.TeacherPersonActivity;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.TextUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DongtaiDetailAdapter extends RecyclerView.Adapter<DongtaiDetailAdapter.ViewHolder> {
    private Context ctx;
    private List<ClassDongtaiDetailBean.COMMENTLISTBean> list;
    // 监听回调点击事件
    private OnitemClickLister lister;
    /**
     * Nickname handed to every reply adapter built during binding; it stays null until
     * changenickname is called.
     */
    private String mynickname;

    public DongtaiDetailAdapter(Context ctx, List<ClassDongtaiDetailBean.COMMENTLISTBean> list, OnitemClickLister lister) {
        this.ctx = ctx;
        this.list = list;
        this.lister = lister;

    }

    /**
     * Only rows bound after this call get the new nickname, so rows already on screen must be
     * rebound to pick it up.
     */
    public void changenickname(String nickname) {
        mynickname = nickname;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.dongtai_detail_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ClassDongtaiDetailBean.COMMENTLISTBean comment = list.get(position);
        holder.tv_comment_item_content.setText(TextUtil.URLdncode(comment.getHABIT_DEVELOP_COMMENT_VALUE()));
        holder.tv_comment_item_nick.setText(comment.getUSER_NICKNAME());
        holder.tv_comment_item_lv.setText(comment.getUSER_GRADE());
        holder.tv_comment_item_time.setText(comment.getHABIT_DEVELOP_COMMENT_TIME());
        holder.circleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping your own avatar does nothing: a comment whose UID equals
                // AppConstant.USER_ID opens no page.
                if (comment.getUID().equals(AppConstant.USER_ID)){
                    return;
                }
                // Type "2" opens the teacher page and "1" the user page; any other type makes the
                // tap do nothing.
                if ("2".equals(comment.getUSER_TYPE())) {
                    ctx.startActivity(new Intent(ctx, TeacherPersonActivity.class)
                            .putExtra("userid", comment.getUID()));
                } else if ("1".equals(comment.getUSER_TYPE())) {
                    ctx.startActivity(new Intent(ctx, MyOrOtherPageActivity.class)
                            .putExtra("userid", comment.getUID()));

                }

            }
        });

        // Type "2" gets teacher_touxiang_moren as the drawable argument; every other type, null
        // included, gets icon_defalt_head.
        if ("2".equals(comment.getUSER_TYPE())) {
            GlideUtils.loadingImgDefalteTypeErrorNoAnim(ctx,comment.getUSER_HEADPHOTO(), holder.circleImageView, R.drawable.teacher_touxiang_moren);

         } else if ("1".equals(comment.getUSER_TYPE())) {
            GlideUtils.loadingImgDefalteTypeErrorNoAnim(ctx,comment.getUSER_HEADPHOTO(), holder.circleImageView, R.drawable.icon_defalt_head);

         } else {
            GlideUtils.loadingImgDefalteTypeErrorNoAnim(ctx,comment.getUSER_HEADPHOTO(), holder.circleImageView, R.drawable.icon_defalt_head);

        }
        // A null or empty RETURNVAL hides the reply list. Otherwise a new textAdapter is built
        // over those replies on every bind.
        if (comment.getRETURNVAL() != null && comment.getRETURNVAL().size() > 0) {
            holder.hflist.setVisibility(View.VISIBLE);
            holder.hflist.setLayoutManager(new LinearLayoutManager(ctx));
            // Nested scrolling is turned off so that the outer comment list does the scrolling.
            holder.hflist.setNestedScrollingEnabled(false);
            holder.hflist.setFocusableInTouchMode(false);


            // The reply adapter gets both the current nickname and the commenter's own nickname.
            holder.hflist.setAdapter(new textAdapter(ctx, comment.getRETURNVAL(), mynickname, comment.getUSER_NICKNAME()));
            holder.hflist.requestFocus();
        } else {
            holder.hflist.setVisibility(View.GONE);
         }

        // The level text ends up hidden for every type, and only type "2" shows banjiimg. Both
        // views are set in every branch so recycled rows are reset.
        if ("1".equals(comment.getUSER_TYPE())) {
            holder.tv_comment_item_lv.setVisibility(View.GONE);
            holder.banjiimg.setVisibility(View.GONE);
         } else if ("2".equals(comment.getUSER_TYPE())) {
            holder.tv_from.setText("来自: 老师");
            holder.tv_comment_item_lv.setVisibility(View.GONE);
            holder.banjiimg.setVisibility(View.VISIBLE);

         } else {
            holder.tv_comment_item_lv.setVisibility(View.GONE);
            holder.banjiimg.setVisibility(View.GONE);
        }
        // Type "2" already got "From: teacher". Every other type shows its area, falling back to
        // "火星" when the area is null or empty.
        if (!"2".equals(comment.getUSER_TYPE())) {
            holder.tv_from.setText("来自：" + (TextUtils.isEmpty(comment.getUSER_AREA()) ? "火星" : comment.getUSER_AREA()));
        }
        // The listener is fixed at construction, so either every row gets a click handler or none
        // does.
        if (lister != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lister.OnitemClick(comment);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView circleImageView;
        View banjiimg;
        TextView tv_comment_item_nick, tv_from, tv_comment_item_lv, tv_comment_item_time, tv_comment_item_content;
        RecyclerView hflist;

        public ViewHolder(View itemView) {
            super(itemView);
            banjiimg = itemView.findViewById(R.id.banjiimg);
            circleImageView = itemView.findViewById(R.id.civ_head);
            tv_comment_item_nick = itemView.findViewById(R.id.tv_comment_item_nick);
            tv_from = itemView.findViewById(R.id.tv_from);
            tv_comment_item_lv = itemView.findViewById(R.id.tv_comment_item_lv);
            tv_comment_item_time = itemView.findViewById(R.id.tv_comment_item_time);
            tv_comment_item_content = itemView.findViewById(R.id.tv_comment_item_content);
            hflist = itemView.findViewById(R.id.hflist);
        }
    }

    public interface OnitemClickLister {
        void OnitemClick(ClassDongtaiDetailBean.COMMENTLISTBean comment);
    }
}
