/*
 * Shows the user's picked image paths as grid tiles and, while fewer than maxSize paths are held,
 * one trailing add tile after them. getItemCount and getItemViewType together decide whether that
 * extra slot exists, and onCreateViewHolder inflates the matching layout for each type. Tapping an
 * image opens MultiImgShowActivity with the whole list and the tapped index. Delete and add taps
 * only go to the registered PicClickListener. The adapter keeps the caller's list reference and
 * never edits it, so the listener owner must change the list and refresh the adapter.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.util.GlideUtils;
import com.jaiky.imagespickers.preview.MultiImgShowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片的适配器
 */

public class PicAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<String> data;
    /**
     * Caps the total number of tiles, add tile included, so once the list holds maxSize paths the
     * add tile is no longer counted.
     */
    private int maxSize = 9;
    private PicClickListener picClickListener;

    //自定义item的点击事件回调接口
    public interface PicClickListener{
        void onItemClick(int position);
        void onItemDel(int position);
        void onEmptyBtnClick();
    }

    public PicAdapter(Context context, List<String> data){
        this.context = context;
        this.data = data;
    }

    /**
     * getItemCount and getItemViewType read this cap on every call; no notify call is made here,
     * so the grid changes only on the next refresh.
     */
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 0){
            return  new PicEmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.grid_item_pic_empty,parent,false));
        }else {
            return new PicViewHolder(LayoutInflater.from(context).inflate(R.layout.grid_item_pic,parent,false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof PicViewHolder){
            // Only image holders reach this branch, and getItemViewType gives the image type only
            // to positions below data.size(), so this get stays in range.
            final String s = data.get(position);
            GlideUtils.loadingImgDefalteType(context,s,((PicViewHolder) holder).imgIv);
            ((PicViewHolder) holder).imgIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MultiImgShowActivity.class);
                    // The list is cast to ArrayList here, so a caller passing another List type
                    // gets a ClassCastException on this tap.
                    intent.putStringArrayListExtra("photos",(ArrayList<String>)data);
                    intent.putExtra("position",position);
                    context.startActivity(intent);
                }
            });
            ((PicViewHolder) holder).delIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured when this holder was bound; removing the path
                    // and refreshing is left to the listener.
                    if(picClickListener != null)picClickListener.onItemDel(position);
                }
            });

        }else if(holder instanceof PicEmptyViewHolder){
            ((PicEmptyViewHolder) holder).emptyIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(picClickListener != null)picClickListener.onEmptyBtnClick();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with maxSize 9: for 3 paths, position 3 is the add tile (type 0). For 9 paths no
        // position equals 9, so every slot is an image (type 1).
        if(data.size()<maxSize && position == data.size()){
            return 0;
        }else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 paths give min(4, 9) = 4 slots, the last being the add tile; 9 or more paths
        // give 9 slots; a maxSize of 0 gives no slots at all.
        return Math.min(data.size()+1,maxSize);
    }

    public class PicViewHolder extends RecyclerView.ViewHolder{
        private ImageView imgIv;
        private ImageView delIv;
        public PicViewHolder(View itemView) {
            super(itemView);
            imgIv = (ImageView) itemView.findViewById(R.id.iv_item_pic_img);
            delIv = (ImageView) itemView.findViewById(R.id.iv_item_pic_del);
        }

    }
    public class PicEmptyViewHolder extends RecyclerView.ViewHolder{
        private ImageView emptyIv;
        public PicEmptyViewHolder(View itemView) {
            super(itemView);
            emptyIv = (ImageView) itemView.findViewById(R.id.iv_item_pic_empty);
        }
    }

    public void setPicClickListener(PicClickListener picClickListener) {
        this.picClickListener = picClickListener;
    }

}
