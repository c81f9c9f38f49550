/*
 * Binds recommendation entries (DianPingBean.TuiJian) into RecyclerView rows that show a picture
 * and a title. Tapping a row opens HabitKnowledgeActivity for that entry. The list passed to the
 * constructor is held as given, so row count and content follow whatever it holds when rows bind.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.DianPingBean;
import com.zenvitia.habit.ui.HabitKnowledgeActivity;
import com.zenvitia.habit.util.GlideUtils;

import java.util.List;

/**
 * 点评-推荐
 */

public class DianPingTjdw extends RecyclerView.Adapter {
    /**
     * Entries are shown in list order, and getItemCount reports the list size.
     */
    private List<DianPingBean.TuiJian> lists;
    private Context context;

    public DianPingTjdw(Context context, List<DianPingBean.TuiJian> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        View view = LayoutInflater.from(context).inflate(R.layout.include_layout_recommend, null);
        myholder holder = new myholder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder arg0, final int position) {
        myholder holder = (myholder) arg0;
        GlideUtils.loadingImgDefalteTypeError(context, lists.get(position).FIND_PIC, holder.img, R.drawable.img_defalte_images);
        // Appending "" turns a null FIND_TITLE into the text "null" instead of throwing.
        holder.tjcon.setText(lists.get(position).FIND_TITLE + "");
        holder.itemview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the knowledge page with fixed extras, type 1 and format "1", plus this
                // entry's FIND_ID. The position captured at bind time picks the entry, so the list
                // must still hold it at that index when the row is tapped.
                context.startActivity(new Intent(context, HabitKnowledgeActivity.class).putExtra("type", 1).putExtra("format", "1").putExtra("faxian_id",lists.get(position).FIND_ID));
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Finds the three views once per inflated row, so binding only fills in data.
     */
    private class myholder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView tjcon;
        View itemview;

        public myholder(View view) {
            super(view);
            itemview = view.findViewById(R.id.itemview);
            img = (ImageView) view.findViewById(R.id.img);
            tjcon = (TextView) view.findViewById(R.id.tjcon);
        }

    }
}
