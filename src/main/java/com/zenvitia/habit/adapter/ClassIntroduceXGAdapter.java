/*
 * Shows habit names on coloured buttons through a BaseAdapter, using RecyclerView.ViewHolder only
 * as a plain holder class. getView inflates a row only when no recycled view is offered, stores
 * the holder in the view's tag, and then delegates to onBindViewHolder, so new and recycled rows
 * go through one binding routine. Rows read the list given to setData by position on every bind.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.HabitTag;

import java.util.ArrayList;

//班级介绍详情布置习惯的adapter
public class ClassIntroduceXGAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<HabitTag.HABITLISTBean> data = new ArrayList<>();

    /**
     * Background drawables chosen by position in onBindViewHolder, whose index is p%6, so position
     * 8 gets entry 2.
     */
    private int[] colors = {R.drawable.jrdp_xzxg_adapter_item_bg0, R.drawable.jrdp_xzxg_adapter_item_bg1,
            R.drawable.jrdp_xzxg_adapter_item_bg2, R.drawable.jrdp_xzxg_adapter_item_bg3,
            R.drawable.jrdp_xzxg_adapter_item_bg4, R.drawable.jrdp_xzxg_adapter_item_bg5,
            R.drawable.jrdp_xzxg_adapter_item_bg6};

    public ClassIntroduceXGAdapter(Context context) {
        this.context = context;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new myViewHolder(LayoutInflater.from(context).inflate(R.layout.jrdp_xzxg_adapter_item, parent, false));
    }

    /**
     * Every bound row hides the dell image, so rows here only display the habit name button.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int p) {
        myViewHolder mholder = (myViewHolder) holder;
        mholder.but.setText(data.get(p).getHABIT_NAME());
        mholder.but.setBackgroundResource(colors[p%6]);
        mholder.dell.setVisibility(View.GONE);
    }

    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getCount() {
        return getItemCount();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        myViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.jrdp_xzxg_adapter_item, null);
            holder = new myViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (myViewHolder) convertView.getTag();
        }
        onBindViewHolder(holder, position);
        return convertView;
    }

    public class myViewHolder extends RecyclerView.ViewHolder {
        Button but;
        ImageView dell;

        public myViewHolder(View itemView) {
            super(itemView);
            but = (Button) itemView.findViewById(R.id.but);
            dell = (ImageView) itemView.findViewById(R.id.dell);
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy and does not notify, so callers must call
     * notifyDataSetChanged afterwards for the list to redraw.
     */
    public void setData(ArrayList<HabitTag.HABITLISTBean> ads) {
        data = ads;
    }
}
