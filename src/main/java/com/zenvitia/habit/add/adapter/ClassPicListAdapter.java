/*
 * Shows a grid of class or school pictures limited to showNumber cells. When there are more
 * pictures than cells, the last visible cell overlays a "+N" count of the hidden ones. Each cell
 * loads its URL with rounded corners. When tapped, a cell opens ImagePagerActivity on the full
 * list at that position, passing the tapped view's measured size.
 */
package com.zenvitia.habit.add.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.util.GlideUtils;
import com.zenvitia.habit.ui.ImagePagerActivity;

import java.util.List;

/**
 * 班级学校风采图片
 */
public class ClassPicListAdapter extends RecyclerView.Adapter<ClassPicListAdapter.CirclePicViewHolder> {

    private Context context;
    private List<String> data;
    /**
     * The initial 3 is always replaced by the constructor argument.
     */
    private int showNumber = 3;

    public ClassPicListAdapter(Context context, List<String> data, int showNumber) {
        this.context = context;
        this.data = data;
        this.showNumber = showNumber;
    }


    @Override
    public CirclePicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.grid_item_circle_pic,
                parent, false);
        CirclePicViewHolder holder = new CirclePicViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CirclePicViewHolder holder, final int position) {
        if (data.size() > showNumber) {
            // Only the last visible cell, at position showNumber - 1, carries the count: with 7
            // pictures and showNumber 3, the third cell reads +4.
            if (position == showNumber - 1) {
                holder.more_text.setVisibility(View.VISIBLE);
                holder.more_text.setText("+" + (data.size() - showNumber));
            } else {
                // The overlay is hidden in both else branches so that reused holders do not keep a
                // stale count.
                holder.more_text.setVisibility(View.GONE);
            }
        } else {
            holder.more_text.setVisibility(View.GONE);
        }
        GlideUtils.intoRound(context, data.get(position), holder.picIv, 3, R.drawable.ic_default_bg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePagerActivity
                        .ImageSize imageSize = new ImagePagerActivity
                        .ImageSize(view
                        .getMeasuredWidth(),
                        view
                                .getMeasuredHeight());
                // The whole data list is passed, not just the visible cells, so the pager can also
                // reach the pictures hidden behind the +N cell.
                ImagePagerActivity.startImagePagerActivity(context,
                        data, position, imageSize);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Capped at showNumber: 7 pictures with showNumber 3 give 3 cells, while 2 pictures give
        // 2.
        int count = 0;
        if (data.size() > showNumber) {
            count = showNumber;
        } else {
            count = data.size();
        }
        return count;
    }

    /**
     * Holds the picture view and the +N overlay text for one grid cell.
     */
    public class CirclePicViewHolder extends RecyclerView.ViewHolder {
        public ImageView picIv;
        public TextView more_text;

        public CirclePicViewHolder(View itemView) {
            super(itemView);
            picIv = (ImageView) itemView.findViewById(R.id.iv_item_circle_pic);
            more_text = (TextView) itemView.findViewById(R.id.more_text);
        }
    }
}
