/*
 * Binds one grid cell per chapter, deciding from the chapter's flags and the adapter-wide isBuy
 * whether the play icon or the lock overlay shows. It also shows a watched marker, a release-time
 * label for chapters whose time lies ahead, and a rounded thumbnail. A cell tap reports the
 * chapter's index in the adapter data to OnItemClickListener. setIsBuy changes only the field, so
 * cells bound before the call keep their old lock state until they are bound again.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.adapter.MyAdapter;
import com.zenvitia.habit.add.adapter.MyViewHolder;
import com.zenvitia.habit.bean.AlbumDescBean;
import com.zenvitia.habit.util.DisPlayUtils;
import com.zenvitia.habit.util.GlideUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PictureBookStudyGridAdapter extends MyAdapter<AlbumDescBean.CHAPTERLISTBean> {
    private Context mContext;
    /**
     * May be null; the click handler checks for this before calling it.
     */
    private final OnItemClickListener onItemClickListener;
    private int watchedChapterIndex;
    private boolean isBuy;
    /**
     * The pattern has no year, so parsed values all fall in the same default year and only month,
     * day and time are compared.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日HH:mm", Locale.getDefault());

    public interface OnItemClickListener {
        void onGridClickItem(int index);
    }

    public PictureBookStudyGridAdapter(Context context, List<AlbumDescBean.CHAPTERLISTBean> dataList,
                                       OnItemClickListener onItemClickListener) {
        super(R.layout.item_picture_book_study, dataList);
        this.mContext = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(MyViewHolder viewHolder, AlbumDescBean.CHAPTERLISTBean chapterData) {
        // The index comes from indexOf on the adapter data, not from a binding position, so equal
        // duplicate chapters all report the first match.
        int chapterIndex = getData().indexOf(chapterData);
        //观看标识
        viewHolder.getTV(R.id.tv_picture_book_watch).setVisibility(TextUtils.equals("1", chapterData.getIS_PLAY()) ? View.VISIBLE : View.GONE);
        ImageView imageView = viewHolder.getIV(R.id.iv_picture_book_play); //播放标识
        TextView timeView = viewHolder.getTV(R.id.tv_picture_book_lock); //上线时间
        RelativeLayout rl_picture_book_lock = (RelativeLayout) viewHolder.getView(R.id.rl_picture_book_lock);
        // A cell is unlocked when IS_FREE is "1", or when the album is bought and IS_LOOK is "1";
        // in every other case the play icon hides and the lock overlay shows.
        boolean isFree = TextUtils.equals("1", chapterData.getIS_FREE());
        boolean isLook = TextUtils.equals("1", chapterData.getIS_LOOK());

        DisPlayUtils.setViewVisible(rl_picture_book_lock);
        if (isFree) {
            //免费
            DisPlayUtils.setViewVisible(imageView);
            DisPlayUtils.setViewGone(rl_picture_book_lock);
        } else if (isBuy) {
            //已购买
            if (isLook) {
                DisPlayUtils.setViewVisible(imageView);
                DisPlayUtils.setViewGone(rl_picture_book_lock);
            } else {
                DisPlayUtils.setViewGone(imageView);
                DisPlayUtils.setViewVisible(rl_picture_book_lock);
            }
        } else {
            DisPlayUtils.setViewGone(imageView);
            DisPlayUtils.setViewVisible(rl_picture_book_lock);
        }

        //显示上线通知时间
        String timeText = chapterData.getCHAPTER_RELEASE_TIME();
        // The current time is formatted and parsed back through the same pattern, which drops its
        // year so it can be compared with the release time. Example: release "12月25日08:00" against
        // now "03月01日10:00" shows the label; the reverse hides it.
        try {
            long releaseTime = dateFormat.parse(timeText).getTime();
            String nowStr = dateFormat.format(new Date());
            long nowTime = dateFormat.parse(nowStr).getTime();
            if (releaseTime > nowTime) {
                DisPlayUtils.setViewVisible(timeView);
                timeView.setText(timeText);
            } else {
                DisPlayUtils.setViewGone(timeView);
            }
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            DisPlayUtils.setViewGone(timeView);
        }

        //显示小图片
        GlideUtils.loadingImgRound(mContext, chapterData.getCHAPTER_PIC(), viewHolder.getIV(R.id.iv_picture_book_picture), 3, R.drawable.ic_default_bg);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onGridClickItem(chapterIndex);
                }
            }
        });
    }

    public void setWatchedChapterIndex(int watchedChapterIndex) {
        this.watchedChapterIndex = watchedChapterIndex;
    }

    public void setIsBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }
}
