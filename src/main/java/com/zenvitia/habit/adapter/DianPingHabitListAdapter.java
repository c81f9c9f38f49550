/*
 * Binds habit entries into rows showing the habit name, a remotely loaded icon and a done or
 * not-done marker; the constructor's type picks whether the marker follows FAMILY_STATUS (type 1)
 * or SCHOOL_STATUS (any other value).
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.DianPingBean;
import com.zenvitia.habit.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class DianPingHabitListAdapter extends RecyclerView.Adapter<DianPingHabitListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Starts empty, so an adapter built with the one-argument constructor shows no rows.
     */
    private List<DianPingBean.XiGuan>list=new ArrayList<>();
    /**
     * Defaults to 1, so the one-argument constructor uses the family status.
     */
    private int type=1;

    public DianPingHabitListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Stores the given list itself; a null list gives zero rows through getItemCount.
     */
    public DianPingHabitListAdapter(Context mContext, List<DianPingBean.XiGuan> list,int type) {
        this.mContext = mContext;
        this.list = list;
        this.type=type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_dianpinghabit,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DianPingBean.XiGuan xiGuan=list.get(position);
        holder.text.setText(xiGuan.HABIT_NAME);
        GlideUtils.loadNetImageSmall(mContext, xiGuan.HABIT_ICON,
                R.drawable.img_defalte_images,holder.img1);
        if(type==1){
            // Only the exact string "1" counts as done; null or any other value shows the not-done
            // marker, and calling equals on the literal keeps a null status from throwing.
            if ("1".equals(xiGuan.FAMILY_STATUS)) {
                holder.img.setImageResource(R.drawable.banji_xitongxiaoxi_yiwancheng);

            } else {
                holder.img.setImageResource(R.drawable.banji_xitongxiaoxi_weiwancheng);
            }
            holder.text.setText(xiGuan.HABIT_NAME);
        }else {
            if ("1".equals(xiGuan.SCHOOL_STATUS)) {
                holder.img.setImageResource(R.drawable.banji_xitongxiaoxi_yiwancheng);

            } else {
                holder.img.setImageResource(R.drawable.banji_xitongxiaoxi_weiwancheng);
            }
        }


    }

    @Override
    public int getItemCount() {
        // The null check matters because the three-argument constructor can replace the default
        // empty list with null.
        return list==null?0:list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView img;
        ImageView img1;
        TextView text;
        public ViewHolder(View view) {
            super(view);
            // img, the status marker, comes from R.id.img1, and img1, the habit icon, from
            // R.id.image.
            img=view.findViewById(R.id.img1);
            img1=view.findViewById(R.id.image);
            text=view.findViewById(R.id.text);
        }
    }
}
