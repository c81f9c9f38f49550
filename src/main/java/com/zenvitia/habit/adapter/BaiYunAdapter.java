/*
 * Fills a RecyclerView with exactly two identical rows. Each row shows the R.drawable.cloud image,
 * loaded through GlideUtils. The adapter holds no data list, so every row is fixed by its
 * resources alone.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.util.GlideUtils;

public class BaiYunAdapter extends RecyclerView.Adapter<BaiYunAdapter.MyHabitViewHolder> {


    private Context context;

    public BaiYunAdapter(Context context) {

        this.context = context;
    }
    //创建viewholder返回每个item的View的对象，且他是被从容器中挑出来的
    @Override
    public MyHabitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rooView = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);

        return new MyHabitViewHolder(rooView);
    }

    @Override
    public void onBindViewHolder(final MyHabitViewHolder holder, final int position) {

        // Every position binds the same drawable, so position is never read.
        GlideUtils.loadingDrawable(context, R.drawable.cloud, holder.imgIv);


    }

    @Override
    public int getItemCount() {

        // The count is fixed at two, whatever the state of any data.
        return 2;
    }

    public class MyHabitViewHolder extends RecyclerView.ViewHolder {


        private ImageView imgIv;


        public MyHabitViewHolder(View itemView) {
            super(itemView);
            imgIv = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
