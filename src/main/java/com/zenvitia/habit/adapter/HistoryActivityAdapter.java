/*
 * Lists past activities by name in item_activity_history rows. Tapping a row opens
 * ActivityDetailActivity with the activity id as DATA_EXTRA1 and its class id as DATA_EXTRA2.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.adapter.MyAdapter;
import com.zenvitia.habit.add.adapter.MyViewHolder;
import com.zenvitia.habit.bean.ActivityDetailBeanNew;
import com.zenvitia.habit.ui.ActivityDetailActivity;

import java.util.List;

public class HistoryActivityAdapter extends MyAdapter<ActivityDetailBeanNew.HistoryActivityBean> {

    private Context mContext;

    /**
     * The row layout and list go to MyAdapter; the context is kept only to start the detail
     * screen.
     */
    public HistoryActivityAdapter(Context mContext, @Nullable List<ActivityDetailBeanNew.HistoryActivityBean> data) {
        super(R.layout.item_activity_history, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(MyViewHolder holder, final ActivityDetailBeanNew.HistoryActivityBean item) {
        holder.getTV(R.id.tv_content).setText(item.getACTIVITY_NAME());

        // The listener is set each time a row is filled, so a reused row opens the activity it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityDetailActivity.class);
                intent.putExtra("DATA_EXTRA1", item.getACTIVITY_ID());
                intent.putExtra("DATA_EXTRA2", item.getACTIVITY_CLASS_ID());
                mContext.startActivity(intent);
            }
        });
    }
}
