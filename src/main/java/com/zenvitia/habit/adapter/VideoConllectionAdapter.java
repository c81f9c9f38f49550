/*
 * Binds CollectVideoResultBean entries into item_connection_video rows through the MyAdapter base,
 * which takes the layout and the list in its constructor and calls convert for each item. convert
 * sets the album picture, an update badge, the title, the description, a study-count line and an
 * optional source label. It also wires a click that hands the album type and id to VideoStudyUtil.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.adapter.MyAdapter;
import com.zenvitia.habit.add.adapter.MyViewHolder;
import com.zenvitia.habit.bean.CollectVideoResultBean;
import com.zenvitia.habit.util.DisPlayUtils;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.VideoStudyUtil;

import java.util.List;

@Deprecated
public class VideoConllectionAdapter extends MyAdapter<CollectVideoResultBean> {

    private Context mContext;

    public VideoConllectionAdapter(Context context, @Nullable List<CollectVideoResultBean> data) {
        super(R.layout.item_connection_video, data);
        mContext = context;
    }

    @Override
    protected void convert(MyViewHolder helper, final CollectVideoResultBean item) {

        // The album id is read once here and captured by the click listener below.
        final String id = item.getALBUM_ID();
        // 图片
        GlideUtils.loadingImgRound(mContext, item.getALBUM_PIC(), helper.getIV(R.id.iv_bg)
                , 3, R.drawable.ic_default_bg);

        // 更新
        DisPlayUtils.setViewVisible(helper.getView(R.id.iv_update), "1".equals(item.getIS_UPDATE()) ? View.VISIBLE : View.GONE);

        // 标题
        helper.getTV(R.id.tv_title).setText(item.getALBUM_NAME());
        // 描述
        helper.getTV(R.id.tv_desc).setText(item.getALBUM_REMARK());

        // 底部
        helper.getTV(R.id.tv_left).setText(String.format("%s次学习", item.getALBUM_STUDY()));
        String source = item.getALBUM_SOURCE();
        TextView rightTV = helper.getTV(R.id.tv_right);
        // An empty or null source hides the right-hand label. Otherwise the label is set and made
        // visible again, because a reused row may have been hidden for an earlier item.
        if (TextUtils.isEmpty(source)) {
            DisPlayUtils.setViewGone(rightTV);
        } else {
            rightTV.setText(source);
            DisPlayUtils.setViewVisible(rightTV);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click passes the album type together with the id captured above, and
                // VideoStudyUtil.onVideoClick decides what opens.
                VideoStudyUtil.onVideoClick(mContext, item.getALBUM_TYPE(), id);
            }
        });
    }
}
