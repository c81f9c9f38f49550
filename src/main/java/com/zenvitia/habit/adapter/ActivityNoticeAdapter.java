/*
 * Binds each ActivityNoticeBean into an item_activity_notice row with its title, time and a
 * rounded thumbnail that falls back to ic_default_text_bg. Tapping a row opens
 * WebViewContentActivity with type -1, the title 活动公告 and the notice's ACTIVITY_DETAIL under data.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.adapter.MyAdapter;
import com.zenvitia.habit.add.adapter.MyViewHolder;
import com.zenvitia.habit.bean.ActivityNoticeBean;
import com.zenvitia.habit.ui.WebViewContentActivity;
import com.zenvitia.habit.util.GlideUtils;

import java.util.List;

public class ActivityNoticeAdapter extends MyAdapter<ActivityNoticeBean>{

    private Context mContext;

    /**
     * The list may be null, as the annotation allows; it is handed straight to MyAdapter along
     * with the row layout.
     */
    public ActivityNoticeAdapter(Context mContext, @Nullable List<ActivityNoticeBean> data) {
        super(R.layout.item_activity_notice, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(MyViewHolder holder, final ActivityNoticeBean item) {
        holder.getTV(R.id.tv_title).setText(item.getACTIVITY_TITLE());
        holder.getTV(R.id.tv_time).setText(item.getACTIVITY_TIME());
        GlideUtils.loadingImgRound(mContext,item.getACTIVITY_PIC(),holder.getIV(R.id.iv_thum),3,R.drawable.ic_default_text_bg);

        // The listener is replaced on every bind so a reused row always opens the notice it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //活动详情
                Intent intent = new Intent(mContext,WebViewContentActivity.class);
                intent.putExtra("type",-1);
                intent.putExtra("title","活动公告");
                intent.putExtra("data", item.getACTIVITY_DETAIL());
                mContext.startActivity(intent);
            }
        });

    }
}
