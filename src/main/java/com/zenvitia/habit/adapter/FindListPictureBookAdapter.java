/*
 * Binds album entries into rows of the item_find_list_picture layout. Each row gets a rounded
 * cover image, a name, a remark, a study count, a source and an update badge. A tap hands the
 * album's type and id to VideoStudyUtil.onVideoClick with the context given at construction, while
 * image loading uses the application context.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.view.View;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.MyApplication;
import com.zenvitia.habit.add.adapter.MyAdapter;
import com.zenvitia.habit.add.adapter.MyViewHolder;
import com.zenvitia.habit.bean.AlbumListBean;
import com.zenvitia.habit.util.DisPlayUtils;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.VideoStudyUtil;

import java.util.List;

public class FindListPictureBookAdapter extends MyAdapter<AlbumListBean> {

    private Context mContext;


    public FindListPictureBookAdapter(
            Context mContext,
            List<AlbumListBean> list) {
        super(R.layout.item_find_list_picture, list);

        this.mContext = mContext;
    }


    @Override
    protected void convert(final MyViewHolder holder,
                           final AlbumListBean item) {
        GlideUtils.loadingImgRound(MyApplication.getContext(),
                item.getALBUM_PIC(),
                holder.getIV(R.id.iv_pic),
                3,
                R.drawable.ic_default_bg);

        holder.getTV(R.id.tv_name)
                .setText(item.getALBUM_NAME());

        // The update badge shows only when IS_UPDATE is exactly the string "1"; null or any other
        // value sets GONE, so the badge takes no layout space.
        DisPlayUtils.setViewVisible(holder.getView(R.id.iv_update),
                "1".equals(item.getIS_UPDATE()) ? View.VISIBLE : View.GONE);

        holder.getTV(R.id.tv_remark)
                .setText(item.getALBUM_REMARK());

        holder.getTV(R.id.tv_times)
                .setText(String.format("%s次学习", item.getALBUM_STUDY()));

        holder.getTV(R.id.tv_source)
                .setText(item.getALBUM_SOURCE());

        // The id is read once at bind time, but the type is read from the captured item only when
        // the row is tapped.
        final String albumId = item.getALBUM_ID();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoStudyUtil.onVideoClick(mContext,
                        item.getALBUM_TYPE(),
                        albumId);
            }
        });
    }
}
