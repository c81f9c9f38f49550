/*
 * Lists the comments on one remark. Each comment shows its URL-decoded nickname and content joined
 * by a full-width colon, with a nested RemarkTextHFAdapter list of that comment's RETURN replies
 * below it. The commenter's raw USER_NICKNAME goes to the reply adapter as the name being replied
 * to. Text is capped at 20 lines until notice is tapped, and the expanded flag is kept on the
 * comment bean so a rebind keeps it.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.DianPingBean;
import com.zenvitia.habit.util.TextUtil;

import java.util.List;

public class RemarkTextAdapter extends RecyclerView.Adapter<RemarkTextAdapter.ViewHolder> {
    Context con;
    List<DianPingBean.COMMENTLISTBean> list;
    String mynickname = "";
    String friendname = "";
    public RemarkTextAdapter(Context con, List<DianPingBean.COMMENTLISTBean> list, String mynickname, String friendname) {
        this.con = con;
        this.list = list;
        this.mynickname = mynickname;
        this.friendname = friendname;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(con).inflate(R.layout.text_item_layout, null, false);
        return new ViewHolder(inflate);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        DianPingBean.COMMENTLISTBean myComment = list.get(position);
        holder.texts.setText(TextUtil.URLdncode(myComment.USER_NICKNAME) + "："+TextUtil.URLdncode(myComment.EVALUATION_COMMENT_CONTENT));
        // A fresh layout manager and reply adapter are made on every bind, so a reused holder
        // never shows another comment's replies.
        holder.rec.setLayoutManager(new LinearLayoutManager(con));
        holder.rec.setAdapter(new RemarkTextHFAdapter(con,myComment.RETURN,"",myComment.USER_NICKNAME));
        // Reads the bean's isExp field, which setExp sets when notice is tapped.
        if (myComment.isExp) {
            holder.texts.setMaxLines(1000);
        } else {
            holder.texts.setMaxLines(20);
        }
        // notice shows only when the text is cut at 20 lines. The listener runs once per bind.
        holder.texts.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                holder.texts.getViewTreeObserver().removeOnPreDrawListener(this);
                holder.notice.setVisibility(holder.texts.getLineCount() > 20 && holder.texts.getMaxLines() == 20 ? View.VISIBLE : View.GONE);
                return false;
            }
        });

        holder.notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.texts.setMaxLines(1000);
                // Writes to the item at the position captured when the row was bound, so the next
                // bind of that item takes the 1000-line branch.
                list.get(position).setExp(true);
                holder.notice.setVisibility(View.GONE);
            }
        });

    }
    @Override
    public int getItemCount() {
        // A null list gives zero rows, so a remark without COMMENT_LIST shows an empty comment
        // area.
        return list==null?0:list.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        RecyclerView rec;
        TextView texts;
        View notice;
        public ViewHolder(View itemView) {
            super(itemView);
            notice = itemView.findViewById(R.id.notice);
            rec=itemView.findViewById(R.id.rec);
            texts=itemView.findViewById(R.id.texts);
        }
    }
}
