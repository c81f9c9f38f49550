/*
 * Shows a list of circles in a RecyclerView, one my_circle_item row per MyCircleListBean, and
 * opens CircleDeatilActivity for the circle whose row is tapped. The adapter keeps the caller's
 * context and list. onCreateViewHolder inflates a row, and its ViewHolder looks up the child views
 * once. onBindViewHolder then fills those views from the bean at the given position and sets the
 * row's click handler.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.MyCircleListBean;
import com.zenvitia.habit.ui.CircleDeatilActivity;
import com.zenvitia.habit.util.GlideUtils;

import java.util.List;

public class MyCircleListAdapter extends RecyclerView.Adapter<MyCircleListAdapter.ViewHolder>{
    private Context ctx;
    /**
     * The caller's list is kept by reference, not copied. getItemCount and onBindViewHolder read
     * it directly, so later changes to it reach the screen only after the caller notifies the
     * adapter.
     */
    private List<MyCircleListBean> alldata;

    public MyCircleListAdapter(Context ctx, List<MyCircleListBean> data) {
        this.ctx = ctx;
        this.alldata = data;
    }

    @Override
    public MyCircleListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(ctx).inflate(R.layout.my_circle_item,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bean is final so the click listener below can capture it. A recycled row gets a
        // fresh listener on its next bind, so a tap opens the circle that row currently shows.
        final MyCircleListBean myCircleListBean = alldata.get(position);
        holder.tv_content.setText(myCircleListBean.getCIRCLE_DESC());
        // The member count gets the 人 suffix, so 12 members shows as "12人".
        holder.tv_num.setText(myCircleListBean.getCIRCLE_MEMBER_NUM()+"人");
        holder.tv_name.setText(myCircleListBean.getCIRCLE_NAME());
        GlideUtils.loadingImgRound(ctx,myCircleListBean.getCIRCLE_PIC(),holder.iv_head,3,R.mipmap.quanzi_error);
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The circle id travels under the "circleid" extra, which is the key the detail
                // screen has to read.
                ctx.startActivity(new Intent(ctx, CircleDeatilActivity.class).putExtra("circleid",myCircleListBean.getCIRCLE_ID()));
            }
        });

    }

    @Override
    public int getItemCount() {
        return alldata.size();
    }

    /**
     * Caches the row's image, container and three text views, found once per inflated row, so
     * binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
         private ImageView iv_head;
         private LinearLayout ll_item;
         private TextView tv_name,tv_num,tv_content;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
