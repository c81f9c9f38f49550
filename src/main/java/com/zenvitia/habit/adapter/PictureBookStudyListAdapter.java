/*
 * Binds one list row per chapter, showing the title and showing a lock icon unless the chapter is
 * free, or bought and IS_LOOK is "1". Title colour marks the selected chapter first, then chapters
 * with IS_LOOK "1". setcurrentItem records the selected index and rewrites each bean's selected
 * flag, marking the chosen one as played. Row taps report the chapter index to
 * OnItemClickListener, except for the chapter already selected.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.adapter.MyAdapter;
import com.zenvitia.habit.add.adapter.MyViewHolder;
import com.zenvitia.habit.bean.AlbumDescBean;
import com.zenvitia.habit.util.DisPlayUtils;

import java.util.List;

public class PictureBookStudyListAdapter extends MyAdapter<AlbumDescBean.CHAPTERLISTBean> {
    private Context mContext;
    private final OnItemClickListener onItemClickListener;
    private boolean isBuy;
    /**
     * Set only by setcurrentItem and read by the click handler to ignore taps on the chapter
     * already selected; it starts at 0.
     */
    private int selectedPosition;

    public interface OnItemClickListener {
        void onLitsClickItem(int index);
    }

    public PictureBookStudyListAdapter(Context context, List<AlbumDescBean.CHAPTERLISTBean> dataList,
                                       OnItemClickListener onItemClickListener) {
        super(R.layout.item_picture_book_study_list, dataList);
        this.mContext = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(MyViewHolder viewHolder, AlbumDescBean.CHAPTERLISTBean chapterData) {
        TextView nameView = viewHolder.getTV(R.id.tv_video_item_title);
        //开锁标识
        final ImageView imageView = viewHolder.getIV(R.id.iv_picture_book_lock);
        nameView.setText(chapterData.getCHAPTER_TITLE());

        int chapterIndex = getData().indexOf(chapterData);
        boolean isFree = TextUtils.equals("1", chapterData.getIS_FREE());
        boolean isLook = TextUtils.equals("1", chapterData.getIS_LOOK());

        // The lock icon is hidden for free chapters, and for bought ones only when IS_LOOK is "1";
        // an album that is not bought shows it on every paid chapter.
        if (isFree) {
            DisPlayUtils.setViewGone(imageView);
        } else if (isBuy) {//已购买
            if (isLook) {
                DisPlayUtils.setViewGone(imageView);
            } else {
                DisPlayUtils.setViewVisible(imageView);
            }
        } else {
            DisPlayUtils.setViewVisible(imageView);
        }

        if (chapterData.getSelected()) {
            // Selection wins over the IS_LOOK flag, so a selected chapter gets appColor even if it
            // has been looked at.
            nameView.setTextColor(mContext.getResources().getColor(R.color.appColor));

        } else if (isLook) {
            nameView.setTextColor(mContext.getResources().getColor(R.color.white));

        } else {
            nameView.setTextColor(mContext.getResources().getColor(R.color._eeeeee));
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the chapter that matches selectedPosition does nothing; chapterIndex is
                // the first indexOf match in the data.
                if (onItemClickListener != null && selectedPosition != chapterIndex) {
                    onItemClickListener.onLitsClickItem(chapterIndex);
                }
            }
        });
    }

    public void setIsBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }

    //选择当前
    public void setcurrentItem(int selectItem) {
        List<AlbumDescBean.CHAPTERLISTBean> data = getData();
        // Out-of-range indexes, including negative ones, are ignored and leave the previous
        // selection and flags untouched.
        if (selectItem >= 0 && selectItem < data.size()) {
            selectedPosition = selectItem;
            for (int i = 0; i < data.size(); i++) {
                AlbumDescBean.CHAPTERLISTBean videoDescData = data.get(i);
                boolean selected = i == selectItem ? true : false;
                // Every bean is rewritten, so exactly one stays selected; IS_PLAY is only ever set
                // to "1", never cleared. No notify call is made here, so rows change only when
                // rebound.
                videoDescData.setSelected(selected);
                if (selected) {
                    videoDescData.setIS_PLAY("1");
                }
            }
        }
    }
}
