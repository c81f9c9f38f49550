/*
 * Renders a vertical growth timeline from a list of develop records, one grow_up_track row per
 * record showing its time and share text. Each row has a connector line above and below its
 * marker. onBindViewHolder hides the top line on the first row and the bottom line on the last, so
 * the line starts and ends at the outer markers. It also marks the first row with the selected
 * icon and the app colour.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.PersonCenter;
import com.zenvitia.habit.util.MultiImageView;

import java.util.List;

public class GrowupAdapter extends RecyclerView.Adapter<GrowupAdapter.ViewHolder> {
    List<PersonCenter.DEVELOPLISTBean> developlist;
    private Context ctx;

    public GrowupAdapter(Context ctx, List<PersonCenter.DEVELOPLISTBean> developlist) {
        // The adapter keeps the caller's list itself, not a copy, so rows change only after the
        // caller edits that list and calls a notify method.
        this.developlist = developlist;
        this.ctx = ctx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.grow_up_track, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // INVISIBLE, not GONE, keeps the connector's space, so the markers stay aligned across
        // rows.
        if (position == 0) {
            holder.topV.setVisibility(View.INVISIBLE);
        } else {
            holder.topV.setVisibility(View.VISIBLE);
        }

        // With one record, position 0 is also the last position, so both connector lines are
        // hidden and the marker stands alone.
        if (position == (getItemCount() - 1)) {
            holder.bottomV.setVisibility(View.INVISIBLE);
        } else {
            holder.bottomV.setVisibility(View.VISIBLE);
        }
        // Both branches set the icon and the text colour because holders are recycled. Without the
        // else branch, a holder that once showed row 0 would keep the highlight at another
        // position.
        if (position == 0) {  // 第一条数据位置
            holder.tv_left.setImageResource(R.mipmap.wode_czgj_xuan);
            holder.tv_content.setTextColor(ContextCompat.getColor(ctx, R.color.appColor));
        } else {
            holder.tv_left.setImageResource(R.mipmap.wode_czgj_weixuan);
            holder.tv_content.setTextColor(ContextCompat.getColor(ctx, R.color._171717));
        }
        PersonCenter.DEVELOPLISTBean developlistBean = developlist.get(position);
        holder.tv_time.setText(developlistBean.getHABIT_DEVELOP_TIME());
        holder.tv_content.setText(developlistBean.getHABIT_DEVELOP_SHARE());
    }

    @Override
    public int getItemCount() {
        return developlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View topV, bottomV;
        public LinearLayout ll_item, ll_right;
        public ImageView tv_left;
        public MultiImageView multimage;
        public TextView tv_content, tv_time;
        public View view;

        /**
         * Views are looked up once per holder so binding needs no findViewById. The casts assume
         * these layout ids hold these view types.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            topV = itemView.findViewById(R.id.view_item_grow_up_time_line_top);
            bottomV = itemView.findViewById(R.id.view_item_grow_up_time_line_bottom);
            multimage = (MultiImageView) itemView.findViewById(R.id.multimage);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            ll_right = (LinearLayout) itemView.findViewById(R.id.ll_right);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_left = (ImageView) itemView.findViewById(R.id.tv_left);
        }
    }
}
