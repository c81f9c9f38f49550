/*
 * Binds chapter rows of a video course list: each row shows the title, a free tag or lock icon, a
 * last-watched marker, and either the release time or a play count. Selection is held both in each
 * item's selected flag and in selectedPosition and lastChapterId, which setcurrentItem updates
 * together. setcurrentItem does not rebind rows itself, so the list has to be refreshed afterwards
 * for the change to show. Purchase state comes from setIsBuy and feeds the lock decision in
 * convert. A tap on any row other than the selected one passes that row's index to the fragment's
 * listener.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.adapter.MyAdapter;
import com.zenvitia.habit.add.adapter.MyViewHolder;
import com.zenvitia.habit.bean.AlbumDescBean.CHAPTERLISTBean;
import com.zenvitia.habit.fragment.VideoCourseListFragment;
import com.zenvitia.habit.util.DisPlayUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VideoCourseListAdapter extends MyAdapter<CHAPTERLISTBean> {

    /**
     * -1 means nothing is selected yet; taps on the row at this index are ignored.
     */
    private int selectedPosition = -1;
    private String lastChapterId = "";
    private Context mContext;
    private VideoCourseListFragment.OnItemClickListener onItemClickListener;
    /**
     * Stays false until setIsBuy is called; paid chapters then always show the lock.
     */
    private boolean isBuy;

    /**
     * The pattern has no year field, so the values parsed in convert share one default year and
     * are compared only on month, day, hour and minute.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日HH:mm",Locale.getDefault());

    /**
     * The listener may be null; taps then do nothing.
     */
    public VideoCourseListAdapter(Context context, @Nullable List<CHAPTERLISTBean> data, VideoCourseListFragment.OnItemClickListener onItemClickListener) {
        super(R.layout.item_video_course, data);
        mContext = context;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Every branch sets the visibility and colour of each view it touches, so a recycled holder
     * never keeps the state of an earlier row.
     */
    @Override
    protected void convert(MyViewHolder helper, CHAPTERLISTBean item) {
        TextView tvPlayCount = helper.getTV(R.id.tv_video_item_play_count);
        TextView tvVideoTitle = helper.getTV(R.id.tv_video_item_title);
        TextView stvLastWatch = helper.getTV(R.id.stv_last_watch);
        ImageView ivSuo = helper.getIV(R.id.iv_video_item_suo);
        TextView tvIsFree = helper.getTV(R.id.tv_video_item_is_free);

        tvVideoTitle.setText(item.getCHAPTER_TITLE());

        // The flags arrive as strings, and only exactly "1" counts as true; null or any other
        // value means not free or not watched.
        boolean isFree = "1".equals(item.getIS_FREE());
        boolean isLook = "1".equals(item.getIS_LOOK());
        // The marker shows only for a non-empty chapter id equal to lastChapterId, so the initial
        // empty value matches no row.
        if (!TextUtils.isEmpty(item.getCHAPTER_ID()) && item.getCHAPTER_ID().equals(lastChapterId)) {
            DisPlayUtils.setViewVisible(stvLastWatch);
        } else {
            DisPlayUtils.setViewGone(stvLastWatch);
        }
        // Free chapters never show the lock, and paid chapters show it unless they are bought and
        // watched; for example, isBuy true with IS_LOOK "0" still shows the lock.
        if (isFree) {
            DisPlayUtils.setViewVisible(tvIsFree);
            DisPlayUtils.setViewGone(ivSuo);
        } else {
            DisPlayUtils.setViewGone(tvIsFree);
            if (isBuy){
                if(isLook){
                    DisPlayUtils.setViewGone(ivSuo);
                }else{
                    DisPlayUtils.setViewVisible(ivSuo);
                }
            }else {
                DisPlayUtils.setViewVisible(ivSuo);
            }
        }

        // Selection takes priority over watched state: the selected row uses the app colour,
        // watched rows use tv_333 and all others use tv_999.
        if (item.getSelected()) {
            tvVideoTitle.setTextColor(mContext.getResources().getColor(R.color.appColor));
        } else if (isLook){
            tvVideoTitle.setTextColor(mContext.getResources().getColor(R.color.tv_333));
        }else {
            tvVideoTitle.setTextColor(mContext.getResources().getColor(R.color.tv_999));
        }
        String atr = item.getCHAPTER_RELEASE_TIME();//发布时间
        try {
            long millionSeconds = dateFormat.parse(atr).getTime();
            // The current time is formatted and parsed again so it is cut to the same precision as
            // the release time; a release of 20:00 seen earlier that day counts as future and
            // shows the raw release text.
            long currentSeconds = dateFormat.parse(dateFormat.format(new Date())).getTime();
            if (millionSeconds > currentSeconds){//未来
                tvPlayCount.setText(atr);
            }else {//过去
                tvPlayCount.setText(String.format("%s次播放", item.getCHAPTER_STUDY_NUM()));
                long l = currentSeconds - millionSeconds;
                int i = l < 3 * 24 * 60 * 60 * 1000 ? -1 : l == 3 * 24 * 60 * 60 * 1000 ? 0 : 1;
            }
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            tvPlayCount.setText(String.format("%s次播放", item.getCHAPTER_STUDY_NUM()));
        }

        // The position comes from looking the item up in the list, so it is the index of the first
        // equal item.
        final int position = getData().indexOf(item);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPosition == position) {

                } else {
                    if (onItemClickListener!=null){
                        onItemClickListener.onItemVideoClick(position);
                    }
                }
            }
        });
    }

    /**
     * 点击时，刷新当前选中状态
     * @param position
     */
    public void setcurrentItem(int position) {
        // The tapped chapter also becomes the last-watched one. A position at or past the end
        // still clears every selected flag but leaves lastChapterId unchanged.
        selectedPosition = position;

        List<CHAPTERLISTBean> data = getData();
        if (data.size() > position){
            CHAPTERLISTBean chapterlistBean = data.get(position);
            lastChapterId = chapterlistBean.getCHAPTER_ID();
        }
        for (int i = 0; i < data.size(); i++) {
              data.get(i).setSelected(i == position);
        }
    }

    public void setIsBuy(boolean flag){
        isBuy = flag;
    }

    /**
     * Replaces the marker id without touching selection; rows need a refresh to show it.
     */
    public void setLastWatchId(String cHAPTERID) {
        lastChapterId = cHAPTERID;
    }
}
