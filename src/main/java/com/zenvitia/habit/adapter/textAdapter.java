/*
 * Lists reply strings, each shown as "my name 回复 their name:" followed by the reply text decoded
 * with TextUtil.URLdncode. The two characters 回复 are colored with a teal span that starts right
 * after my nickname. The nickname is turned into "" when null so that the span offsets can be
 * taken from its length.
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
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.util.TextUtil;

import java.util.List;

/**
 * 回复列表适配器
 */

public class textAdapter extends RecyclerView.Adapter<textAdapter.ViewHolder> {
    private Context con;
    private List<String> list;
    private String mynickname;//我的名字
    private String friendname;//对方名字


    public textAdapter(Context con, List<String> list,String mynickname,String friendname) {
        this.con=con;
        this.list =list;
        // A null nickname would break mynickname.length() in onBindViewHolder, so it becomes "";
        // friendname is stored as given.
        this.mynickname=mynickname==null?"":mynickname;
        this.friendname=friendname;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(con).inflate(R.layout.text_item_layout, null, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // For example, mynickname "Tom", friendname "Ann" and item "hi%21" give "Tom回复Ann:"
        // followed by the decoded reply text.
        String a=mynickname+"回复"+friendname+":"+ TextUtil.URLdncode(list.get(position));
        SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder(a);
        ForegroundColorSpan foregroundColorSpan=new ForegroundColorSpan(Color.parseColor("#14c4b7"));
        // Start at mynickname.length() and end two characters later covers exactly 回复; with "Tom"
        // that is indices 3 to 5, and with "" it is 0 to 2. EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge from taking the color.
        spannableStringBuilder.setSpan(foregroundColorSpan,mynickname.length(),mynickname.length()+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.texts.setText(spannableStringBuilder);

    }

    @Override
    public int getItemCount() {
        // One row per reply string in list.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView texts;

        public ViewHolder(View itemView) {
            super(itemView);

            texts= (TextView) itemView.findViewById(R.id.texts);

        }
    }
}
