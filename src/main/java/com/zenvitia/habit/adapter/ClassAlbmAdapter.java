/*
 * Shows a class photo album as one vertical list in which header rows carry a time label and data
 * rows each hold a nested three-column grid of pictures or videos. Each ClassAlbmHeadBean in the
 * list is one row, and its isHead flag picks the row type in getItemViewType. onCreateViewHolder
 * then uses that type to choose the layout and the holder. The picture grids are filled by
 * ClassAlbmPicAdapter from each bean's getPicOrVideoBeen list.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.ClassAlbmHeadBean;

import java.util.List;

/**
 *    班级相册
 */
public class ClassAlbmAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder to pick the
     * header or the data layout.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_DATA = 2;
    private Context context;
    private List<ClassAlbmHeadBean> data;

    public ClassAlbmAdapter(Context context, List<ClassAlbmHeadBean> data){
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == TYPE_HEADER){
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_class_albm_head,parent,false);
            return new ClassAlbmHeadViewHolder(view);
        }else if(viewType == TYPE_DATA){
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_class_albm_data,parent,false);
            return new ClassAlbmViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes on the holder class rather than the view type, which comes to the same
        // thing because onCreateViewHolder pairs each type with exactly one holder class.
        if(holder instanceof ClassAlbmHeadViewHolder){
            ((ClassAlbmHeadViewHolder)holder).timeTv.setText(data.get(position).getPICTIME());
        }else if(holder instanceof ClassAlbmViewHolder){
            ((ClassAlbmViewHolder)holder).recyclerView.setLayoutManager(new GridLayoutManager(context,3));
            ((ClassAlbmViewHolder)holder).recyclerView.setAdapter(new ClassAlbmPicAdapter(context,data.get(position).getPicOrVideoBeen()));
            ((ClassAlbmViewHolder)holder).recyclerView.setNestedScrollingEnabled(false);//禁止滚动
            ((ClassAlbmViewHolder)holder).recyclerView.setFocusableInTouchMode(false);
            ((ClassAlbmViewHolder)holder).recyclerView.requestFocus();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: beans ordered [head, data, head, data] yield types 1, 2, 1, 2, so the order of
        // the list alone decides where the headers fall.
        if(data.get(position).isHead()){
            return TYPE_HEADER;
        }else{
            return TYPE_DATA;
        }
    }

    public class ClassAlbmHeadViewHolder extends RecyclerView.ViewHolder{
        private TextView timeTv;
        public ClassAlbmHeadViewHolder(View itemView) {
            super(itemView);
            timeTv = (TextView)itemView.findViewById(R.id.tv_item_class_albm_head_time);
        }
    }

    public class ClassAlbmViewHolder extends RecyclerView.ViewHolder{
        private RecyclerView recyclerView;
        public ClassAlbmViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView)itemView.findViewById(R.id.rv_item_class_albm_data);
        }
    }
}
