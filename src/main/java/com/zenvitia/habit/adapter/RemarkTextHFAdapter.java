/*
 * Lists the replies under one comment as "replier 回复 friendname：content", with every part
 * URL-decoded and only the " 回复 " part tinted. friendname is the name of the comment being
 * answered and comes from the caller. Each row caps its text at 20 lines until notice is tapped.
 * The tap stores the expanded flag on the reply bean, so later binds keep it.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.DianPingBean;
import com.zenvitia.habit.util.TextUtil;

import java.util.List;

public class RemarkTextHFAdapter extends RecyclerView.Adapter<RemarkTextHFAdapter.ViewHolder> {
    Context con;
    List<DianPingBean.DPReturn> list;
    String mynickname = "";
    String friendname = "";

    public RemarkTextHFAdapter(Context con, List<DianPingBean.DPReturn> list, String mynickname, String friendname) {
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
        DianPingBean.DPReturn dpReturn = list.get(position);
        String nickname = TextUtil.URLdncode(dpReturn.USER_NICKNAME);
        // friendname is decoded here as well, so the caller can pass the raw nickname.
        // list.get(position) returns the same bean as dpReturn.
        String s = nickname + " 回复 " + TextUtil.URLdncode(friendname) + "：" + TextUtil.URLdncode(list.get(position).EVALUATION_COMMENT_CONTENT);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(s);
        // Example: the nickname "Ann" tints offsets 3 to 7, which are the four characters " 回复 ".
        // The offsets come from the decoded nickname, so they line up with the displayed text.
        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#2cccc0")), nickname.length(), nickname.length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.texts.setText(stringBuilder);

        // A reply that was expanded keeps the 1000-line limit across rebinds.
        if (dpReturn.isExp()) {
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
            public void onClick(View view) {
                holder.texts.setMaxLines(1000);
                // Saves the expansion on the reply bean at the position captured when the row was
                // bound, so the next bind takes the 1000-line branch.
                list.get(position).setExp(true);
                holder.notice.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null RETURN list gives zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Uses the same text_item_layout as the comment rows but looks up only texts and notice.
     * Nothing here sets an adapter on that layout's inner list, so replies do not nest any
     * further.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView texts;
        View notice;

        public ViewHolder(View itemView) {
            super(itemView);
            notice = itemView.findViewById(R.id.notice);

            texts = itemView.findViewById(R.id.texts);
        }
    }
}
