/*
 * Renders the teacher replies under one comment as "nickname回复name:content", with both names
 * colored, capped at three lines until the row's expand view is tapped. The expanded state lives
 * in each reply bean's isExp. A one-shot pre-draw check decides whether the expand view shows, in
 * the same way ParentCallBackAdapter handles comments.
 */
package com.zenvitia.habit.ui.gongyu.adpter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.DianPingBean;
import com.zenvitia.habit.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class TextHFAdapter extends RecyclerView.Adapter<TextHFAdapter.ViewHolder> {

    Context con;
    List<DianPingBean.COMMENTLISTBean.TEACHERRETURNBean> list;
    String name;

    public TextHFAdapter(Context con, List<DianPingBean.COMMENTLISTBean.TEACHERRETURNBean> list,String s) {
        this.con = con;
        this.list = list;
        // A null reply list becomes an empty one, so getItemCount returns 0.
        if(this.list==null){
            this.list = new ArrayList<>();
        }
        // This name goes after 回复 in every row.
        this.name = s;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(con).inflate(R.layout.texthf_item_layout, null, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final DianPingBean.COMMENTLISTBean.TEACHERRETURNBean bean = list.get(position);
        holder.showAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.texts.setMaxLines(1000);
                list.get(position).isExp = true;
                holder.showAll.setVisibility(View.GONE);
                // notifyDataSetChanged rebinds all rows, and this row then reads isExp and keeps
                // the 1000-line cap.
                notifyDataSetChanged();
            }
        });
        // Null names become "", so the span offsets below stay inside the text.
        String nick = bean.USER_NICKNAME == null ? "" : bean.USER_NICKNAME;
        String replyName = name == null ? "" : name;
        String s = nick + "回复" + replyName + ":" + TextUtil.URLdncode(bean.EVALUATION_COMMENT_CONTENT);
        SpannableStringBuilder sp = new SpannableStringBuilder(s);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#14c4b7"));
        sp.setSpan(span, 0, nick.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#14c4b7"));
        // The second span starts 2 characters past the nickname to skip 回复. For example, nick "Li"
        // and name "Wang" give "Li回复Wang:…", colored at 0–2 and 4–8.
        sp.setSpan(span2, nick.length()+2, nick.length()+2+replyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.texts.setText(sp);
        if(bean.isExp){
            holder.texts.setMaxLines(1000);
        }else{
            holder.texts.setMaxLines(3);
        }
        // The same one-shot check as for comments: showAll appears only when the text needs more
        // than three lines while still capped at 3.
        holder.texts.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                holder.texts.getViewTreeObserver().removeOnPreDrawListener(this);
                int line = holder.texts.getLineCount();
                if(line > 3 && holder.texts.getMaxLines() == 3){
                    holder.showAll.setVisibility(View.VISIBLE);
                }else{
                    holder.showAll.setVisibility(View.GONE);
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView texts;
        ImageView showAll;

        public ViewHolder(View itemView) {
            super(itemView);
            texts = itemView.findViewById(R.id.texts);
            showAll = itemView.findViewById(R.id.showAll);
        }
    }
}
