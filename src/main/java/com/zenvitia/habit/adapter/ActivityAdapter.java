/*
 * Fills one item_activity row per ActivityBean through the convert hook that MyAdapter calls with
 * a holder and its item. Each bind sets a category header that only beans flagged first show, a
 * colored status label, a badge for the user's own progress, a rounded cover image and a
 * participant count. Tapping the row opens ActivityDetailActivity carrying the activity id and
 * class id.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.adapter.MyAdapter;
import com.zenvitia.habit.add.adapter.MyViewHolder;
import com.zenvitia.habit.bean.ActivityBean;
import com.zenvitia.habit.ui.ActivityDetailActivity;
import com.zenvitia.habit.util.DisPlayUtils;
import com.zenvitia.habit.util.GlideUtils;

import java.util.List;

public class ActivityAdapter extends MyAdapter<ActivityBean>{
    /**
     * Values of getACTIVITY_STATUS that pick the label text and color in convert; these three are
     * the only ones given a label.
     */
    public static final String ACTIVITY_STATUS_BM = "1";
    public static final String ACTIVITY_STATUS_JXZ = "2";
    public static final String ACTIVITY_STATUS_YJS = "3";
    /**
     * Context held for image loading and for starting the detail screen from row clicks.
     */
    private Context mContext;

    public ActivityAdapter(Context mContext,List<ActivityBean> list) {
        super(R.layout.item_activity, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(MyViewHolder holder, final ActivityBean item) {
        TextView tvName = holder.getTV(R.id.tv_name);
        TextView tvState = holder.getTV(R.id.tv_state);
        TextView tvNum = holder.getTV(R.id.tv_number);
        ImageView ivBg = holder.getIV(R.id.iv_bg);
        ImageView ivMyState = holder.getIV(R.id.iv_my_state);

        // The header block is taken as the name label's parent, so hiding it removes the whole
        // category header, not just the text; tv_name must sit directly inside that block.
        View rlTop = (View) tvName.getParent();

        if (item.isFirst()){
            DisPlayUtils.setViewVisible(rlTop);
            tvName.setText(item.getACTIVITY_CLASS_NAME());
        }else {
            DisPlayUtils.setViewGone(rlTop);
        }

        // Compared with the constant first, so a null status falls to the last branch and shows an
        // empty label instead of throwing.
        String as = item.getACTIVITY_STATUS();
        if (ACTIVITY_STATUS_BM.equals(as)){//报名
            tvState.setTextColor(Color.parseColor("#ffff4d4b"));
            tvState.setText("报名中");
        }else if (ACTIVITY_STATUS_JXZ.equals(as)){
            tvState.setTextColor(Color.parseColor("#ff76d66a"));
            tvState.setText("进行中");
        }else if (ACTIVITY_STATUS_YJS.equals(as)){
            tvState.setTextColor(Color.parseColor("#ff999999"));
            tvState.setText("已结束");
        }else {
            tvState.setText("");
        }

        // Only 2, 3 and 4 show a badge; every other value, null included, hides it so a recycled
        // row never keeps an earlier item's badge.
        String audts = item.getACTIVITY_USER_STATUS();
        if ("2".equals(audts)){//进行中
            //0.00未参与，1.00已报名，2.00进行中,3.00成功，4.00失败'
            ivMyState.setImageResource(R.drawable.student_find_huodong_canyuzhong);
            DisPlayUtils.setViewVisible(ivMyState);
        }else if ("3".equals(audts)){//成功
            ivMyState.setImageResource(R.drawable.student_find_huodong_yiwancheng);
            DisPlayUtils.setViewVisible(ivMyState);
        }else if ("4".equals(audts)){//失败
            ivMyState.setImageResource(R.drawable.student_find_huodong_yishibai);
            DisPlayUtils.setViewVisible(ivMyState);
        }else {//未参与/已报名
            DisPlayUtils.setViewGone(ivMyState);
        }

        GlideUtils.loadingImgRound(mContext,item.getACTIVITY_PIC(),ivBg,3,R.drawable.ic_default_text_bg);
        // For example a USER_NUM of 12 shows as 12人参与.
        tvNum.setText(item.getUSER_NUM()+"人参与");

        // The listener is replaced on every bind so it always captures the item this row currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //活动详情
                Intent intent = new Intent(mContext, ActivityDetailActivity.class);
                intent.putExtra("DATA_EXTRA1",item.getACTIVITY_ID());
                intent.putExtra("DATA_EXTRA2",item.getACTIVITY_CLASS_ID());
                mContext.startActivity(intent);
            }
        });
    }
}
