/*
 * Backs a timeline list of exactly ten rows whose items carry no data; binding only toggles the
 * connector lines above and below each row, so the line starts at the first row and ends at the
 * last.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvitia.habit.R;

/**
 * 我的评分
 */

public class MyScoreAdapter extends RecyclerView.Adapter<MyScoreAdapter.MyScoreViewHodler> {

    private Context context;

    public MyScoreAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyScoreViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.list_item_my_score,parent,false);
        MyScoreViewHodler viewHodler=new MyScoreViewHodler(view);
        return viewHodler;
    }

    @Override
    public void onBindViewHolder(MyScoreViewHodler holder, int position) {
        // Both branches set visibility because holders are recycled; a holder last used as row 0
        // would otherwise keep its top line hidden.
        if(position==0){
            holder.topV.setVisibility(View.INVISIBLE);
        }else{
            holder.topV.setVisibility(View.VISIBLE);
        }
        // With the fixed count of 10, position 9 is the last row and hides its bottom line;
        // INVISIBLE keeps the view's space in the layout.
        if(position==getItemCount()-1){
            holder.bottomV.setVisibility(View.INVISIBLE);
        }else{
            holder.bottomV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return 10;
    }

    public class MyScoreViewHodler extends RecyclerView.ViewHolder{
        private View topV;
        private View bottomV;
        public MyScoreViewHodler(View itemView) {
            super(itemView);
            topV=itemView.findViewById(R.id.view_item_my_score_time_line_top);
            bottomV=itemView.findViewById(R.id.view_item_my_score_time_line_bottom);
        }
    }
}
