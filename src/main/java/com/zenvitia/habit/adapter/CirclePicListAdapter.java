/*
 * Shows a post's pictures as a short grid capped at showNumber cells, with the last cell labelled
 * with how many more pictures there are. Tapping any cell opens ImagePagerActivity with the full
 * list at that cell's index, so the pager also receives the pictures beyond the cap.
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
import com.zenvitia.habit.add.util.GlideUtils;
import com.zenvitia.habit.ui.ImagePagerActivity;

import java.util.List;

public class CirclePicListAdapter extends RecyclerView.Adapter<CirclePicListAdapter.CirclePicViewHolder> {
    /**
     * The two-argument constructor keeps this default cap of 3.
     */
    private int showNumber=3;//展示个数
    private Context context;
    private List<String>data;

    public CirclePicListAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }
    public CirclePicListAdapter(Context context, List<String> data,int showNumber) {
        this.context = context;
        this.data = data;
        this.showNumber=showNumber;
    }

    @Override
    public CirclePicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.grid_item_circle_pic,parent,false);
        CirclePicViewHolder circlePicViewHolder = new CirclePicViewHolder(view);
        return circlePicViewHolder;
    }

    @Override
    public void onBindViewHolder(CirclePicViewHolder holder, final int position) {
        // Example: 5 pictures with a cap of 3 give three cells, and the third one (position 2)
        // reads "+2".
        if (data.size()>showNumber&&position==(showNumber-1)) {//图片数量大于展示个数时在最后一张显示剩余数量
            holder.more_text.setVisibility(View.VISIBLE);
            holder.more_text.setText("+"+(data.size() - showNumber));
        } else {
            // Hidden otherwise, because a reused holder may still carry the overlay from an
            // earlier bind.
            holder.more_text.setVisibility(View.GONE);
        }
        GlideUtils.intoRound(context,data.get(position),holder.picIv,4, R.drawable.ic_default_bg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取条目的宽高
                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();
                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(width, height);
                // The whole list is passed, not just the part shown, together with the tapped
                // position.
                ImagePagerActivity.startImagePagerActivity(context, data, position, imageSize);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Smaller of the list size and the cap, e.g. 2 pictures with a cap of 3 give 2 cells.
        return data.size()>showNumber?showNumber:data.size();
    }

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
