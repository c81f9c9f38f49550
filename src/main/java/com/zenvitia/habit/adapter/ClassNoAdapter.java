/*
 * Fills a grid from two parallel arrays, pairing imgIds[i] with textStrs[i] in each cell. The item
 * count comes from imgIds alone, so textStrs needs at least as many entries, or binding a later
 * cell throws ArrayIndexOutOfBoundsException.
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

//班级介绍详情网格
public class ClassNoAdapter extends RecyclerView.Adapter{
    private String [] textStrs;
    private Context context;
    private int [] imgIds;
    /**
     * Keeps the arrays themselves, not copies.
     */
    public ClassNoAdapter(Context context,int [] imgIds,String [] textStrs){
        this.context=context;
        this.imgIds=imgIds;
        this.textStrs=textStrs;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.gird_item_class_no,parent,false);
        ClassNoAdapter.ClassNoViewHolder classNoViewHolder=new ClassNoAdapter.ClassNoViewHolder(view);
        return classNoViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder always creates a ClassNoViewHolder, so this check only guards the
        // cast.
        if(holder instanceof ClassNoViewHolder){
            ClassNoViewHolder classNoViewHolder= (ClassNoViewHolder) holder;
            classNoViewHolder.imgIv.setImageResource(imgIds[position]);
            classNoViewHolder.textTv.setText(textStrs[position]);
        }
    }

    /**
     * One cell per image id; an empty imgIds array yields an empty grid.
     */
    @Override
    public int getItemCount() {
        return imgIds.length;
    }

    /**
     * Looks up the image and label views once per inflated cell.
     */
    public class ClassNoViewHolder extends RecyclerView.ViewHolder{
        public ImageView imgIv;
        public TextView textTv;
        public ClassNoViewHolder(View itemView) {
            super(itemView);
            imgIv=(ImageView) itemView.findViewById(R.id.iv_item_class_no);
            textTv=(TextView) itemView.findViewById(R.id.tv_item_class_no);
        }
    }
}
