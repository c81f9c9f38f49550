/*
 * Fills the three-column grid inside an album row with picture and video thumbnails, one per
 * PicOrVideoBean. Each thumbnail loads from the bean's URL with a placeholder image. A tap posts
 * an EventClassAlbmBean carrying that URL on the default EventBus, leaving whoever subscribes to
 * decide what to open.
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
import com.zenvitia.habit.bean.EventClassAlbmBean;
import com.zenvitia.habit.bean.PicOrVideoBean;
import com.zenvitia.habit.util.GlideUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClassAlbmPicAdapter extends RecyclerView.Adapter<ClassAlbmPicAdapter.ClassAlbmPicViewHolder> {

    private Context context;
    private List<PicOrVideoBean> data;

    public ClassAlbmPicAdapter(Context context, List<PicOrVideoBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ClassAlbmPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gird_item_class_albm_pic, null);
        return new ClassAlbmPicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ClassAlbmPicViewHolder holder, final int position) {
        // File type "1" hides both the play icon and the time label, and "2" shows only the play
        // icon; any other value leaves both as the recycled holder last had them.
        if ("1".equals(data.get(position).getHABIT_DEVELOP_FILETYPE())) {
            holder.playIv.setVisibility(View.GONE);
            holder.timeTv.setVisibility(View.GONE);
        } else if ("2".equals(data.get(position).getHABIT_DEVELOP_FILETYPE())) {
            holder.playIv.setVisibility(View.VISIBLE);
            holder.timeTv.setVisibility(View.GONE);
        }
        GlideUtils.loadingImgDefalteTypeError(context, data.get(position).getURL(), holder.imageView, R.drawable.img_defalte_images);
        // The listener is replaced on every bind and reads data.get(position) at tap time with the
        // position it was bound with, so the list must still hold that index when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventClassAlbmBean eventClassAlbmBean = new EventClassAlbmBean();
                eventClassAlbmBean.setUrl(data.get(position).getURL());
                EventBus.getDefault().post(eventClassAlbmBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the thumbnail, play icon and time label of one grid cell.
     */
    public class ClassAlbmPicViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView timeTv;
        private ImageView playIv;

        public ClassAlbmPicViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_item_class_albm_pic);
            playIv = (ImageView) itemView.findViewById(R.id.iv_item_class_albm_pic_play);
            timeTv = (TextView) itemView.findViewById(R.id.tv_item_class_albm_pic_time);
        }
    }
}
