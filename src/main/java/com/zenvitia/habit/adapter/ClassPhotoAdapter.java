/*
 * Shows class photos in a grid by loading each photo URL into an ImageView through GlideUtils. It
 * is a BaseAdapter whose getView inflates a cell only when no recycled view is offered, keeps a
 * RecyclerView.ViewHolder in the view's tag, and binds through onBindViewHolder.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.CirclreIntroduce;
import com.zenvitia.habit.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassPhotoAdapter extends BaseAdapter {
    private Context context;
    private List<CirclreIntroduce.ClassPhoto> classPhotos = new ArrayList();

    public ClassPhotoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the entries into the adapter's own list, so later edits to the caller's list have no
     * effect. data must be non-null, since addAll on null throws NullPointerException, and no
     * refresh is triggered, so callers must call notifyDataSetChanged.
     */
    public void setData(List<CirclreIntroduce.ClassPhoto> data){
        classPhotos.clear();
        classPhotos.addAll(data);
    }

    /**
     * Inflates without a parent, so the root layout parameters of the cell layout are not applied.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.grid_item_class_photo1, null);
        RecyclerView.ViewHolder classPhotoViewHolder = new ClassPhotoViewHolder(view);
        return classPhotoViewHolder;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int p) {
        ClassPhotoViewHolder mholder = (ClassPhotoViewHolder) holder;
        GlideUtils.loadimgSmall(context,classPhotos.get(p).getURL(),mholder.img,0);
    }

    /**
     * getCount delegates here, so the grid size equals the number of photos last passed to
     * setData.
     */
    public int getItemCount() {
        return  classPhotos.size();
    }

    @Override
    public int getCount() {
        return getItemCount();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ClassPhotoViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.grid_item_class_photo1, null);
            holder = new ClassPhotoViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ClassPhotoViewHolder) convertView.getTag();
        }
        onBindViewHolder(holder, position);
        return convertView;
    }

    public class ClassPhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView img;

        public ClassPhotoViewHolder(View itemView) {
            super(itemView);
            img=(ImageView) itemView.findViewById(R.id.img);
        }
    }

}
