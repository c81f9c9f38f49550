/*
 * Shows family parent entries in a RecyclerView, each row either a joined member with name, role
 * and optional delete and edit icons, or an open role slot offering an add action.
 * onCreateViewHolder inflates a row and binds its views through ButterKnife; onBindViewHolder
 * passes the entry at that position to ViewHolder.bindData, which reads the adapter's list and
 * context. Clicks on add, delete and edit are forwarded to the onClickAdd callback given to the
 * constructor, with the clicked entry passed for delete and edit.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.FamilyListBean;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FamilyListParentsAdapter extends RecyclerView.Adapter<FamilyListParentsAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The constructor replaces this default with the caller's list reference, so item count and
     * entries are read from that list at each bind.
     */
    private List<FamilyListBean.PARENTLISTBean> mDataList = new ArrayList<>();
    private onClickAdd mOnClickAdd;

    /**
     * Row action callback: chick for the add area, del for the delete icon, update for the edit
     * icon.
     */
    public interface onClickAdd {
        void chick();

        void del(FamilyListBean.PARENTLISTBean data);
        void update(FamilyListBean.PARENTLISTBean data);
    }

    public FamilyListParentsAdapter(Context context, List<FamilyListBean.PARENTLISTBean> dataList, onClickAdd onClickAdd) {
        this.mContext = context;
        this.mDataList = dataList;
        this.mOnClickAdd = onClickAdd;
    }

    @Override
    public FamilyListParentsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself while the parent's layout
        // params still apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_activity_my_family_list_parents, parent, false);
        FamilyListParentsAdapter.ViewHolder viewHolder = new FamilyListParentsAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(FamilyListParentsAdapter.ViewHolder holder, int position) {
        // position indexes mDataList directly; getItemCount keeps it within 0 to size minus 1.
        FamilyListBean.PARENTLISTBean data = mDataList.get(position);
        holder.bindData(data, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_item_family_list_child1_icon)
        CircleImageView civ_icon;//头像
        @BindView(R.id.tv_item_family_list_child1_name)
        TextView tv_name;  //名称
        @BindView(R.id.tv_item_family_family)
        TextView tv_family;  //家庭成员
        @BindView(R.id.rel_my_family_list_child1_add)
        RelativeLayout rel_add;//添加布局
        @BindView(R.id.img_my_family_list_child1_guanlian)
        ImageView img_guanlian;//删除
        @BindView(R.id.lin_my_family_list_other_line)
        LinearLayout lin_line;  //线
        @BindView(R.id.img_my_family_list_child1_update)
        ImageView img_update;  //编辑

        /**
         * Colors captured from the inflated layout, so a recycled row that was greyed out as an
         * open slot can be given back its normal colors.
         */
        private final ColorStateList nameColors;
        private final ColorStateList familyColors;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            nameColors = tv_name.getTextColors();
            familyColors = tv_family.getTextColors();
        }

        public void bindData(final FamilyListBean.PARENTLISTBean data, int position) {

            // Hides the separator only under the last row; with 3 entries, position 2 hides it
            // while positions 0 and 1 show it. Both branches set visibility because holders are
            // recycled.
            if (mDataList.size() == (position + 1)) {
                lin_line.setVisibility(View.GONE);
            } else {
                lin_line.setVisibility(View.VISIBLE);
            }

            // Role name only picks the default avatar drawable passed with the entry's picture
            // path; any role not listed falls back to the boy drawable.
            switch (data.getROLE_NAME()) {
                case "爸爸":
                    setHeadImg(data.getPARENT_PIC(), R.drawable.jiatingchengyuan_boy_moren);
                    break;
                case "妈妈":
                    setHeadImg(data.getPARENT_PIC(), R.drawable.jiatingchengyuan_girl_moren);
                    break;
                case "爷爷":
                    setHeadImg(data.getPARENT_PIC(), R.drawable.jiatingchengyuan_boy_moren);
                    break;
                case "奶奶":
                    setHeadImg(data.getPARENT_PIC(), R.drawable.jiatingchengyuan_girl_moren);
                    break;
                case "外公":
                    setHeadImg(data.getPARENT_PIC(), R.drawable.jiatingchengyuan_boy_moren);
                    break;
                case "外婆":
                    setHeadImg(data.getPARENT_PIC(), R.drawable.jiatingchengyuan_girl_moren);
                    break;
                default:
                    setHeadImg(data.getPARENT_PIC(), R.drawable.jiatingchengyuan_boy_moren);
                    break;
            }

            // A name that passes StringUtils.isString marks a joined member; otherwise the row is
            // shown as an open slot for that role.
            if (StringUtils.isString(data.getPARENT_NAME())) {
                tv_name.setText(data.getPARENT_NAME());
                tv_family.setText("——" + data.getROLE_NAME() + "——");
                // Restores the captured colors because an earlier bind of this holder may have set
                // the grey ones.
                tv_name.setTextColor(nameColors);
                tv_family.setTextColor(familyColors);
                rel_add.setVisibility(View.GONE);
                // Delete and edit icons are shown only when this entry's parent id equals
                // AppConstant.PARENT_ID.
                if (data.getPARENT_ID().equals(AppConstant.PARENT_ID)) {
                    img_guanlian.setVisibility(View.VISIBLE);
                    img_update.setVisibility(View.VISIBLE);
                } else {
                    img_guanlian.setVisibility(View.GONE);
                    img_update.setVisibility(View.GONE);
                }
            } else {
                tv_name.setText("未加入");
                tv_family.setText("——" + data.getROLE_NAME() + "——");
                // Open slot: add area shown, both icons hidden and both texts greyed.
                rel_add.setVisibility(View.VISIBLE);
                img_guanlian.setVisibility(View.GONE);
                tv_name.setTextColor(mContext.getResources().getColor(R.color._8d8d8d));
                tv_family.setTextColor(mContext.getResources().getColor(R.color._8d8d8d));
                img_update.setVisibility(View.GONE);
            }
            // Listeners are reattached on every bind so each captures this row's entry; the add
            // listener is set even while rel_add is hidden.
            rel_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnClickAdd.chick();
                }
            });

            // data is final so this anonymous listener can capture the entry bound at this time.
            img_guanlian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //解除关联
                    mOnClickAdd.del(data);
                }
            });

            img_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnClickAdd.update(data);
                }
            });
        }

        /**
         * Delegates to GlideUtils.loadingImgCircle with the row's icon view and the drawable id
         * chosen from the role.
         */
        private void setHeadImg(String headPath, int imgId) {
            GlideUtils.loadingImgCircle(mContext,headPath,civ_icon,imgId);

        }
    }
}
