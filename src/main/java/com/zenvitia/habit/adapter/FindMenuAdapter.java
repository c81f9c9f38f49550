/*
 * Drives a fixed menu grid in which each Integer item is a code from 1 to 5 that picks an icon, a
 * label and the screen opened on tap. createAdapter supplies the five codes in order, which
 * becomes the on-screen order. convert switches on the code and attaches a click listener that
 * starts the matching activity with the stored context. Only code 1 passes extras to its activity.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.adapter.MyAdapter;
import com.zenvitia.habit.add.adapter.MyViewHolder;
import com.zenvitia.habit.ui.ActivityCenterActivity;
import com.zenvitia.habit.ui.GrowActivity;
import com.zenvitia.habit.ui.HabitKnowListActivity;
import com.zenvitia.habit.ui.MyCollectionActivity;
import com.zenvitia.habit.ui.ShopActivity;

import java.util.Arrays;
import java.util.List;

public class FindMenuAdapter extends MyAdapter<Integer> {

    private Context mContext;

    public static FindMenuAdapter createAdapter(Context mContext) {
        // Adding a menu entry means adding a code here and a matching case in convert, or the new
        // entry binds nothing.
        Integer[] integers = {1, 2, 3, 4, 5};
        return new FindMenuAdapter(mContext, Arrays.asList(integers));
    }

    public FindMenuAdapter(Context mContext,
                           @Nullable List<Integer> list) {
        super(R.layout.item_faxian_menu, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(MyViewHolder holder, final Integer item) {
        // Switching on the Integer unboxes it, so a null element in a list passed to the public
        // constructor throws NullPointerException here.
        switch (item) {
            case 1:
                holder.getIV(R.id.image).setImageResource(R.drawable.student_find_chengzhangredian_icon);
                holder.getTV(R.id.text).setText("成长热点");

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The extras have mixed types: format and faxian_id are Strings while
                        // itemType is an int. The receiving activity must read each with the
                        // matching getter, or it gets the default value.
                        mContext.startActivity(new Intent(mContext,HabitKnowListActivity.class)
                                .putExtra("typeName","成长热点")
                                .putExtra("format","4")
                                .putExtra("itemType",2)
                                .putExtra("faxian_id","5")
                        );
                    }
                });
                break;
            case 2:
                holder.getIV(R.id.image).setImageResource(R.drawable.student_find_jiayouzhan_icon);
                holder.getTV(R.id.text).setText("多多视频");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext,GrowActivity.class));
                    }
                });
                break;
            case 3:
                holder.getIV(R.id.image).setImageResource(R.drawable.xiguanliwu);
                holder.getTV(R.id.text).setText("习惯礼物");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext,ShopActivity.class));
                    }
                });
                break;
            case 4:
                holder.getIV(R.id.image).setImageResource(R.drawable.huodongzhongxin);
                holder.getTV(R.id.text).setText("活动中心");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext,ActivityCenterActivity.class));
                    }
                });
                break;
            case 5:
                holder.getIV(R.id.image).setImageResource(R.drawable.xiguandongtai_icon);
                holder.getTV(R.id.text).setText("我的收藏");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext,MyCollectionActivity.class));

                    }
                });
                break;
            // A code outside 1 to 5 sets no image, text or listener, so the row keeps whatever its
            // holder was last bound with.
            default:
                break;
        }
    }
}
