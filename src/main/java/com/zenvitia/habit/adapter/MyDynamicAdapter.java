/*
 * Shows one image per DEVELOPLISTBean entry and loads each URL with a default drawable used as the
 * fallback image. Tapping any image posts an event on the default EventBus, so whatever subscribes
 * to that event reacts instead of the adapter.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.EventDynamicBean;
import com.zenvitia.habit.bean.PersonCenter;
import com.zenvitia.habit.util.GlideUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyDynamicAdapter extends RecyclerView.Adapter<MyDynamicAdapter.MyDynamicViewHolder> {

    private Context context;
    /**
     * Held by reference from the constructor; getItemCount reads its size directly, so it must not
     * be null.
     */
    private List<PersonCenter.DEVELOPLISTBean> data;


    public MyDynamicAdapter(Context context, List<PersonCenter.DEVELOPLISTBean> data) {
        this.context=context;
        this.data = data;
    }

    @Override
    public MyDynamicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.list_item_my_dynamic, parent, false);
        return new MyDynamicAdapter.MyDynamicViewHolder(view);

    }

    @Override
    public void onBindViewHolder(MyDynamicViewHolder holder, int position) {
        GlideUtils.loadingImgDefalteTypeError(context, data.get(position).getHABIT_DEVELOP_URL(), holder.imageView, R.drawable.img_defalte_images);
        // The event is built without the position or the item, so every image posts the same event
        // and subscribers cannot tell which one was tapped.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new EventDynamicBean(""));
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyDynamicViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public MyDynamicViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_item_my_dynamic);

        }

    }
}
