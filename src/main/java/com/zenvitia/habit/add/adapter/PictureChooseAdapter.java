/*
 * Shows a grid of chosen image paths followed by an add cell while fewer than maxSize paths exist.
 * Picture cells open a full-size preview of the whole list at the tapped index and report delete
 * taps, and the add cell reports its tap, both through the owner's PicClickListener; changing the
 * list itself is left to that listener.
 */
package com.zenvitia.habit.add.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.util.GlideUtils;
import com.jaiky.imagespickers.preview.MultiImgShowActivity;

import java.util.ArrayList;
import java.util.List;

public class PictureChooseAdapter extends RecyclerView.Adapter {

    /**
     * Upper bound on visible cells, add cell included; it is read on every count and type lookup,
     * so a change shows after the next refresh.
     */
    private int maxSize=9;

    private Context context;
    private List<String> data;


    private PicClickListener picClickListener;

    public PictureChooseAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 is the add cell and 1 a picture, as getItemViewType assigns them.
        if (viewType == 0) {
            return new PicEmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_picture_choose_empty, parent, false));
        } else {
            return new PicViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_picture_choose, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PicViewHolder) {
            // position is captured at bind time, so after the list changes the adapter must be
            // refreshed for clicks to report current indices.
            final String path = data.get(position);
            PicViewHolder picViewHolder = (PicViewHolder) holder;
            GlideUtils.into(path,picViewHolder.imgIv);

            picViewHolder.imgIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到查看大图
                    Intent intent = new Intent(context, MultiImgShowActivity.class);
                    // The cast requires data to be an ArrayList; the preview receives every path
                    // plus the tapped index.
                    intent.putStringArrayListExtra("photos", (ArrayList<String>) data);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                }
            });

            picViewHolder.delIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, delete and add taps do nothing.
                    if (picClickListener!=null) {
                        picClickListener.onItemDel(position);
                    }
                }
            });
        } else if (holder instanceof PicEmptyViewHolder) {
            ((PicEmptyViewHolder) holder).emptyIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (picClickListener!=null) {
                        picClickListener.onEmptyBtnClick();
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the slot just past the last path is the add cell, and only while under the limit:
        // with max 9 and 3 paths, position 3 returns 0.
        if (data.size() < maxSize && position == data.size()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add cell, capped at maxSize: 3 paths give 4 cells, 9 give 9, and
        // 12 give 9, so only the first nine show.
        return Math.min(data.size() + 1, maxSize);
    }

    public void setPicClickListener(PicClickListener picClickListener) {
        this.picClickListener = picClickListener;
    }

    public interface PicClickListener {
        void onEmptyBtnClick();

        void onItemClick(int position);

        void onItemDel(int position);
    }

    public class PicEmptyViewHolder extends RecyclerView.ViewHolder {

        private ImageView emptyIv;

        public PicEmptyViewHolder(View itemView) {
            super(itemView);
            emptyIv = itemView.findViewById(R.id.iv_item_pic_empty);
        }
    }

    public class PicViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgIv;
        private ImageView delIv;

        public PicViewHolder(View itemView) {
            super(itemView);
            imgIv = itemView.findViewById(R.id.iv_item_pic_img);
            delIv = itemView.findViewById(R.id.iv_item_pic_del);
        }
    }
}
