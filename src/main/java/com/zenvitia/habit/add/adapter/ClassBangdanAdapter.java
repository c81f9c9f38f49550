/*
 * Shows the class billboard ranking rows in a RecyclerView, as either the weekly or the monthly
 * board depending on type. onBindViewHolder picks a medal image for ranks "1" to "3" and plain
 * rank text for any other rank. It also loads the avatar as a circle and writes the develop count
 * and the points with a week or month label. getItemCount caps the list at showCount unless
 * isDetail is true, so the short view shows only the top rows. The constructor's listener is
 * attached to a bound row only when both the listener and hid are present.
 */
package com.zenvitia.habit.add.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.bean.clas.ClassIndexBean;
import com.zenvitia.habit.util.DisPlayUtils;
import com.zenvitia.habit.add.util.GlideUtils;

import java.util.List;

public class ClassBangdanAdapter
        extends RecyclerView.Adapter<ClassBangdanAdapter.ClassBillboardViewHolder> {
    private Context context;
    private List<ClassIndexBean.DEVELOPLISTBean.BandanBean> billboardBeen;
    /**
     * Row cap used by getItemCount while isDetail is false. setShowCount changes it, but the list
     * reflects the new value only after the adapter is notified.
     */
    private int showCount = 3;
    /**
     * When true, getItemCount returns the full list size regardless of showCount.
     */
    private boolean isDetail;
    private View.OnClickListener onClickListener;
    /**
     * Only checked for emptiness: when hid is null or empty, rows get no click listener.
     */
    private String hid;

    /**
     * type
     * 2 周榜
     * 其它 月榜
     */
    private String type;

    public ClassBangdanAdapter(Context context, List<ClassIndexBean.DEVELOPLISTBean.BandanBean> billboardBeen, String type, String hid, View.OnClickListener onClickListener) {
        this.context = context;
        this.billboardBeen = billboardBeen;
        this.type = type;
        this.hid = hid;
        this.onClickListener = onClickListener;
    }

    public void setShowCount(int count) {
        this.showCount = count;
    }

    @Override
    public ClassBillboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_class_offical_bangdan,
                parent, false);
        ClassBillboardViewHolder holder = new ClassBillboardViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ClassBillboardViewHolder holder, int position) {
        ClassIndexBean.DEVELOPLISTBean.BandanBean bangdanBean = billboardBeen.get(position);
        // RANKING_NUM is compared as a string, so "1" gets the first medal while a value such as
        // "01" falls through to the text branch.
        String ranking = bangdanBean.getRANKING_NUM();
        if ("2".equals(type)) {
            if ("1".equals(ranking)) {
                holder.ivOrder.setImageResource(R.drawable.student_class_zhoubang_1);
                DisPlayUtils.setViewVisible(holder.ivOrder);
                // Each branch shows one of ivOrder and tvOrder and hides the other, because
                // holders are reused and the previous row's state would otherwise stay visible.
                DisPlayUtils.setViewGone(holder.tvOrder);
            } else if ("2".equals(ranking)) {
                holder.ivOrder.setImageResource(R.drawable.student_class_zhoubang_2);
                DisPlayUtils.setViewVisible(holder.ivOrder);
                DisPlayUtils.setViewGone(holder.tvOrder);
            } else if ("3".equals(ranking)) {
                holder.ivOrder.setImageResource(R.drawable.student_class_zhoubang_3);
                DisPlayUtils.setViewVisible(holder.ivOrder);
                DisPlayUtils.setViewGone(holder.tvOrder);
            } else {
                holder.tvOrder.setText(ranking);
                DisPlayUtils.setViewVisible(holder.tvOrder);
                DisPlayUtils.setViewGone(holder.ivOrder);
            }
        } else {
            if ("1".equals(ranking)) {
                holder.ivOrder.setImageResource(R.drawable.student_class_yuebang_1);
                DisPlayUtils.setViewVisible(holder.ivOrder);
                DisPlayUtils.setViewGone(holder.tvOrder);
            } else if ("2".equals(ranking)) {
                holder.ivOrder.setImageResource(R.drawable.student_class_yuebang_2);
                DisPlayUtils.setViewVisible(holder.ivOrder);
                DisPlayUtils.setViewGone(holder.tvOrder);
            } else if ("3".equals(ranking)) {
                holder.ivOrder.setImageResource(R.drawable.student_class_yuebang_3);
                DisPlayUtils.setViewVisible(holder.ivOrder);
                DisPlayUtils.setViewGone(holder.tvOrder);
            } else {
                // Ranks beyond the three medals are printed as the raw RANKING_NUM text.
                holder.tvOrder.setText(ranking);
                DisPlayUtils.setViewVisible(holder.tvOrder);
                DisPlayUtils.setViewGone(holder.ivOrder);
            }
        }
        GlideUtils.intoCircle(bangdanBean.getUSER_HEADPHOTO(), holder.headIv, R.drawable.ic_student_default);
        holder.nameTv.setText(bangdanBean.getUSER_NICKNAME());

        // For example, a DEVELOP_NUM of 5 gives 培养5次.
        String amount = "培养" + bangdanBean.getDEVELOP_NUM() + "次";
        holder.times.setText(amount);
        String integral = bangdanBean.getINTEGRAL_NUM();
        String jifenType;
        // This is the same type check as for the rank icons, so type "2" gets the 周 label and
        // every other type, null included, gets the 月 label.
        if ("2".equals(type)) {
            jifenType = "周习惯币" + integral;
        } else {
            jifenType = "月习惯币" + integral;
        }
        holder.jifen.setText(jifenType);

        if (onClickListener != null && !TextUtils.isEmpty(hid)) {
            // Every row receives the same listener instance; nothing here passes the row position
            // to it.
            holder.itemView.setOnClickListener(onClickListener);
        }
    }

    @Override
    public int getItemCount() {
        // Worked example: 10 entries with showCount 3 give 3, or 10 when isDetail is true; 2
        // entries give 2; a null list gives 0.
        int count = 0;
        if (billboardBeen != null) {
            if (billboardBeen.size() > showCount) {
                if (isDetail) {
                    count = billboardBeen.size();
                } else {
                    count = showCount;
                }
            } else {
                count = billboardBeen.size();
            }
        }
        return count;
    }

    /**
     * Looks up the six row views once per inflated row, so binding does not repeat findViewById.
     */
    public class ClassBillboardViewHolder extends RecyclerView.ViewHolder {
        private ImageView headIv, ivOrder;
        private TextView tvOrder, jifen, times, nameTv;

        public ClassBillboardViewHolder(View itemView) {
            super(itemView);
            headIv = (ImageView) itemView.findViewById(R.id.iv_infate_class_billboard_head);
            ivOrder = (ImageView) itemView.findViewById(R.id.iv_infate_class_billboard_order);
            tvOrder = (TextView) itemView.findViewById(R.id.tv_inflate_class_billboard_order);
            nameTv = (TextView) itemView.findViewById(R.id.tv_inflate_class_billboard_name);
            times = (TextView) itemView.findViewById(R.id.tv_times);
            jifen = (TextView) itemView.findViewById(R.id.tv_jifen_amount);
        }
    }

}
