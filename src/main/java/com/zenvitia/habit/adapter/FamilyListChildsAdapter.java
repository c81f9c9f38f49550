/*
 * Lists a family's children with avatar, nickname and status badge. Taps on the update icon are
 * forwarded to OnUpdateClickListener with that child's entry. switchSatus sets the badge text and
 * background from the STATUS string, picking one of three labels or hiding the badge.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.adapter.MyAdapter;
import com.zenvitia.habit.add.adapter.MyViewHolder;
import com.zenvitia.habit.bean.FamilyListBean;
import com.zenvitia.habit.util.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FamilyListChildsAdapter extends MyAdapter<FamilyListBean.CHILDRENLISTBean> {
    private OnUpdateClickListener onUpdateClickListener;
    /**
     * Context passed to the constructor, used for loading avatars and for badge backgrounds.
     */
    private Context mContext;

    public FamilyListChildsAdapter(Context context, @Nullable List<FamilyListBean.CHILDRENLISTBean> list, OnUpdateClickListener onUpdateClickListener) {
        super(R.layout.item_family_child, list);
        mContext = context;
        this.onUpdateClickListener = onUpdateClickListener;
    }

    @Override
    protected void convert(MyViewHolder holder, final FamilyListBean.CHILDRENLISTBean item) {
        CircleImageView view = (CircleImageView) holder.getView(R.id.civ_my_family_item_head);
        GlideUtils.loadingImgDefalteTypeError(mContext,item.getUSER_HEADPHOTO(),view,R.drawable.icon_defalt_head);
        holder.getTV(R.id.tv_my_family_list_item_name).setText(item.getUSER_NICKNAME());

        switchSatus(holder.getTV(R.id.tv_states_item), item.getSTATUS());

        holder.getIV(R.id.img_my_family_list_item_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; taps then do nothing.
                if (onUpdateClickListener != null) {
                    onUpdateClickListener.onClick(item);
                }
            }
        });
    }

    /**
     * "1" shows "has class" on shape_green. "2" and "4" both show "under review" on
     * shape_app_color. "3" shows "no class" on shape_red. Any other value, null included, hides
     * the badge. Each visible branch sets VISIBLE again, because a recycled row may still be GONE
     * from an earlier child.
     */
    private void switchSatus(TextView view, String status) {
        if ("1".equals(status)) {
            view.setVisibility(View.VISIBLE);
            view.setText("有班级");
            view.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_green));
        } else if ("2".equals(status)) {
            view.setVisibility(View.VISIBLE);
            view.setText("审核中");
            view.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_app_color));
        } else if ("3".equals(status)) {
            view.setVisibility(View.VISIBLE);
            view.setText("无班级");
            view.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_red));
        } else if ("4".equals(status)) {
            view.setVisibility(View.VISIBLE);
            view.setText("审核中");
            view.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_app_color));
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the child whose update icon was tapped.
     */
    public interface OnUpdateClickListener {
        void onClick(FamilyListBean.CHILDRENLISTBean item);
    }
}
