/*
 * Binds album entries into rows of the item_find_list_video layout with a rounded cover, a name, a
 * remark, an update badge and a "new" tag, and sends a tap to VideoStudyUtil.onVideoClick with the
 * album's type and id. Whether the new tag shows is decided by parsing ALBUM_TIME with the
 * adapter's one date format and comparing it with the current time.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.MyApplication;
import com.zenvitia.habit.add.adapter.MyAdapter;
import com.zenvitia.habit.add.adapter.MyViewHolder;
import com.zenvitia.habit.bean.AlbumListBean;
import com.zenvitia.habit.util.DisPlayUtils;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.VideoStudyUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FindListVideoAdapter extends MyAdapter<AlbumListBean> {
    private Context mContext;

    /**
     * ALBUM_TIME must match this pattern exactly: a four-digit year, month and day, then 24-hour
     * time to the second. Any other shape throws ParseException and hides the new tag.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public FindListVideoAdapter(
            Context mContext,
            List<AlbumListBean> list) {
        super(R.layout.item_find_list_video, list);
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

        holder.getTV(R.id.tv_remark)
                .setText(item.getALBUM_REMARK());

        ImageView update_iv = holder.getIV(R.id.iv_update);
        update_iv.setVisibility("1".equals(item.getIS_UPDATE()) ? View.VISIBLE : View.GONE);

        TextView new_tag_tv = holder.getTV(R.id.tv_new);
        String current_time = item.getALBUM_TIME();
        try {
            Date current_date = dateFormat.parse(current_time);
            long current_millis = current_date.getTime();
            // Formatting the current time and parsing it back only drops the milliseconds, because
            // the pattern keeps hours, minutes and seconds. The result is the current moment to
            // the second, not the start of the day.
            long today_millis = dateFormat.parse(dateFormat.format(new Date())).getTime();
            // An album time later than the current second hides the tag. Example: a time 47 hours
            // back gives a difference of 169,200,000 ms, under the 172,800,000 ms limit, so the
            // tag shows; 49 hours back hides it.
            if (current_millis > today_millis) {
                DisPlayUtils.setViewGone(new_tag_tv);
            } else {
                // show the "new" tag for albums published within the last 48 hours
                DisPlayUtils.setViewVisible(new_tag_tv, (today_millis - current_millis <= 1000L * 60 * 60 * 48) ? View.VISIBLE : View.GONE);
            }
        } catch (ParseException | NullPointerException e) {
            // A null ALBUM_TIME makes parse throw NullPointerException, which is caught here along
            // with format errors; both cases hide the tag instead of failing the bind.
            e.printStackTrace();
            DisPlayUtils.setViewGone(new_tag_tv);
        }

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
