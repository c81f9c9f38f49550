/*
 * Binds a person's activity list entries through the MyAdapter base, which is given the
 * item_my_activity layout, and convert fills each row. Each row shows the activity picture with
 * rounded corners, and tapping it opens the activity detail screen for that entry.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.adapter.MyAdapter;
import com.zenvitia.habit.add.adapter.MyViewHolder;
import com.zenvitia.habit.bean.PersonCenter;
import com.zenvitia.habit.ui.ActivityDetailActivity;
import com.zenvitia.habit.util.GlideUtils;

import java.util.List;

public class MyActivityAdapter extends MyAdapter<PersonCenter.ACTIVITYLISTBean> {
    private Context mContext;

    public MyActivityAdapter(Context mContext, @Nullable List<PersonCenter.ACTIVITYLISTBean> data) {
        super(R.layout.item_my_activity, data);
        this.mContext = mContext;

    }

    @Override
    protected void convert(MyViewHolder helper, PersonCenter.ACTIVITYLISTBean item) {
        GlideUtils.loadingImgRound(mContext, item.getACTIVITY_PIC(), helper.getIV(R.id.imageView), 3, R.drawable.ic_default_text_bg);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives the activity id under DATA_EXTRA1 and its class id
                // under DATA_EXTRA2, read from the item captured for this row.
                Intent intent = new Intent(mContext, ActivityDetailActivity.class);
                intent.putExtra("DATA_EXTRA1", item.getACTIVITY_ID());
                intent.putExtra("DATA_EXTRA2", item.getACTIVITY_CLASS_ID());
                mContext.startActivity(intent);

            }
        });


    }


}
