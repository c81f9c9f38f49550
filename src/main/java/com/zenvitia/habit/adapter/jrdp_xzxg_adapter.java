/*
 * Shows a list of habits as buttons and lets the user pick at most one, holding the pick in
 * checks; the caller reads it back through getchecks. Each bind compares the row's habit with
 * checks by equals. The selected row gets the last background, a visible delete icon and gold
 * text. Other rows get one of the first six backgrounds at random, white text and a hidden icon.
 * Tapping a row toggles the pick, and choosing a new one redraws the whole list so the row picked
 * before turns back to unselected.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.jrdpBean;

import java.util.ArrayList;
import java.util.Random;

/**
 * 习惯选择适配器
 */

public class jrdp_xzxg_adapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<jrdpBean.xiguan> data;
    /**
     * Seven background drawables: indices 0 to 5 are drawn at random for unselected rows, and
     * index 6 is kept for the selected row.
     */
    private int[] colors;
    //选择的习惯
    private jrdpBean.xiguan checks;

    /**
     * checks may be null, meaning nothing is picked yet; data is kept as the caller's list, so its
     * size and order drive getItemCount and every bind.
     */
    public jrdp_xzxg_adapter(Context context, ArrayList<jrdpBean.xiguan> data, jrdpBean.xiguan checks) {
        this.context = context;
        this.data=data;
        this.checks=checks;
        colors=new int[]{R.drawable.jrdp_xzxg_adapter_item_bg0,R.drawable.jrdp_xzxg_adapter_item_bg1
                ,R.drawable.jrdp_xzxg_adapter_item_bg2,R.drawable.jrdp_xzxg_adapter_item_bg3,R.drawable.jrdp_xzxg_adapter_item_bg4
        ,R.drawable.jrdp_xzxg_adapter_item_bg5,R.drawable.jrdp_xzxg_adapter_item_bg6};
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent for layout params but does not attach, because RecyclerView adds
        // the row itself.
        return new myViewHolder(LayoutInflater.from(context).inflate(R.layout.jrdp_xzxg_adapter_item,parent,false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {



        // The cast holds because onCreateViewHolder only ever creates myViewHolder.
        myViewHolder myViewHolder = (jrdp_xzxg_adapter.myViewHolder) holder;
        myViewHolder.but.setText(data.get(position).HABIT_NAME);

        // The null test comes first, so with no pick every row takes the unselected branch.
        if (checks!=null&&checks.equals(data.get(position))){
            myViewHolder.but.setBackgroundResource(colors[6]);
            myViewHolder.dell.setVisibility(View.VISIBLE);
            myViewHolder.but.setTextColor(Color.parseColor("#b3aa4b"));
        }else {
            // nextInt(6) returns 0 to 5 and never 6, so an unselected row can't get the selected
            // background; a fresh draw on each bind means a row's color can change when it is
            // rebound.
            myViewHolder.but.setBackgroundResource(colors[new Random().nextInt(6)]);
            myViewHolder.dell.setVisibility(View.GONE);
            myViewHolder.but.setTextColor(Color.parseColor("#ffffff"));
        }


        // The listener captures the position from this bind, so it relies on rows being rebound
        // whenever data changes.
        myViewHolder.but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (checks!=null&&checks.equals(data.get(position))){

                    // Clearing the pick only affects this row, so it is restyled in place without
                    // a list refresh.
                    checks=null;
                    myViewHolder.but.setBackgroundResource(colors[new Random().nextInt(6)]);
                    myViewHolder.dell.setVisibility(View.GONE);
                    myViewHolder.but.setTextColor(Color.parseColor("#ffffff"));

                }else {
                    // Replacing the pick leaves the previously selected row styled as selected
                    // until notifyDataSetChanged rebinds it, which keeps one highlighted row at
                    // most.
                    checks=data.get(position);
                    myViewHolder.but.setBackgroundResource(colors[6]);
                    myViewHolder.dell.setVisibility(View.VISIBLE);
                    myViewHolder.but.setTextColor(Color.parseColor("#b3aa4b"));

                    //刷新数据
                    notifyDataSetChanged();

                }



            }
        });


    }

    /**
     * Returns the current single pick, or null if none is chosen or the last one was tapped off.
     */
    public jrdpBean.xiguan getchecks(){
        return checks;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class myViewHolder extends RecyclerView.ViewHolder {


        Button but;
        ImageView dell;


        public myViewHolder(View itemView) {
            super(itemView);


            but= (Button) itemView.findViewById(R.id.but);
            dell= (ImageView) itemView.findViewById(R.id.dell);


        }
    }
}
