/*
 * Fills rows of the single item_faxian_list layout from FaxianArticleBean items. Inside each row
 * it switches between one rounded image and a strip of three, depending on whether FIND_PIC2 is
 * empty. The itemType passed to the constructor stays fixed for the adapter and decides what the
 * type_name label shows and whether it is tinted appColor. A tap opens HabitKnowledgeActivity,
 * with the format turned into a numeric page type.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.adapter.MyAdapter;
import com.zenvitia.habit.add.adapter.MyViewHolder;
import com.zenvitia.habit.bean.FaxianArticleBean;
import com.zenvitia.habit.ui.HabitKnowledgeActivity;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.ScreenUtils;

import java.util.List;

public class FaxianListAdapter extends MyAdapter<FaxianArticleBean> {

    /**
     * Label mode: 1 and any unknown value show the type name, 2 shows the source after a "来源："
     * prefix, 3 shows the habit name and 4 the type name, both of these in appColor.
     */
    private int itemType = 1;
    public static final int ITEM_TYPE_1 = 1;
    public static final int ITEM_TYPE_2 = 2;
    public static final int ITEM_TYPE_3 = 3;
    public static final int ITEM_TYPE_4 = 4;

    private Context mContext;

    public FaxianListAdapter(Context context, int itemType, @Nullable List<FaxianArticleBean> data) {
        super(R.layout.item_faxian_list, data);
        this.mContext = context;
        this.itemType = itemType;
    }

    @Override
    protected void convert(MyViewHolder holder, final FaxianArticleBean faxianArticleBean) {
        TextView mTitleTv = holder.getTV(R.id.tv_title);
        // Set on every bind with the same rule as FaxianAdapter's three-image holder: height (W -
        // 126)·230/954 with W = ScreenUtils.widthPixels(mContext), so 230 at W = 1080 and 143 at W
        // = 720.
        holder.getView(R.id.imgline).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (ScreenUtils.widthPixels(mContext) - 126) * 230 / 954));
        // Each branch sets the visibility of both imgline and picc because rows are recycled and a
        // reused row may switch between the one-image and three-image forms.
        if (TextUtils.isEmpty(faxianArticleBean.getFIND_PIC2())) {
            mTitleTv.setText(String.format("%s\n", faxianArticleBean.getFIND_TITLE()));
            holder.getView(R.id.imgline).setVisibility(View.GONE);
            holder.getView(R.id.picc).setVisibility(View.VISIBLE);
            GlideUtils.loadingImgRound(mContext, faxianArticleBean.getFIND_PIC1(), holder.getIV(R.id.iv_pic), 3, R.drawable.img_defalte_images);
        } else {
            mTitleTv.setText(faxianArticleBean.getFIND_TITLE());
            holder.getView(R.id.imgline).setVisibility(View.VISIBLE);
            holder.getView(R.id.picc).setVisibility(View.GONE);
            GlideUtils.loadingImgRound(mContext, faxianArticleBean.getFIND_PIC1(), holder.getIV(R.id.iv_pic_1), 3, R.drawable.img_defalte_images);
            GlideUtils.loadingImgRound(mContext, faxianArticleBean.getFIND_PIC2(), holder.getIV(R.id.iv_pic_2), 3, R.drawable.img_defalte_images);
            GlideUtils.loadingImgRound(mContext, faxianArticleBean.getFIND_PIC3(), holder.getIV(R.id.iv_pic_3), 3, R.drawable.img_defalte_images);
        }
        if (itemType == ITEM_TYPE_1) {
            holder.getTV(R.id.type_name).setText(faxianArticleBean.getFIND_TYPE_NAME());
        } else if (itemType == ITEM_TYPE_2) {
            holder.getTV(R.id.type_name).setText(String.format("来源：%s", faxianArticleBean.getFIND_SOURCE()));
        } else if (itemType == ITEM_TYPE_3) {
            holder.getTV(R.id.type_name).setText(faxianArticleBean.getHABIT_NAME());
            holder.getTV(R.id.type_name).setTextColor(mContext.getResources().getColor(R.color.appColor));
        } else if (itemType == ITEM_TYPE_4) {
            holder.getTV(R.id.type_name).setText(faxianArticleBean.getFIND_TYPE_NAME());
            holder.getTV(R.id.type_name).setTextColor(mContext.getResources().getColor(R.color.appColor));
        } else {
            holder.getTV(R.id.type_name).setText(faxianArticleBean.getFIND_TYPE_NAME());
        }
        final String findTypeFormat = faxianArticleBean.getFIND_TYPE_FORMAT();
        // The video overlay is shown only for format "2" and hidden otherwise, so a recycled row
        // does not keep it.
        holder.getView(R.id.vediobg).setVisibility("2".equals(findTypeFormat) ? View.VISIBLE : View.GONE);
        holder.getTV(R.id.tv_read_count).setText(String.format("阅读%s次", faxianArticleBean.getFIND_LOOK()));

        holder.getView(R.id.ll_zhishi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the format value doubles as the detail page type, falling back to 1
                int type = 1;
                if (!TextUtils.isEmpty(findTypeFormat)) {
                    try {
                        // Any numeric format passes through unchanged, so "4" gives type 4 and "2"
                        // gives type 2, unlike FaxianAdapter, which only sends 1, 4 or 6. A
                        // non-numeric format such as "abc" prints the stack trace and keeps type
                        // 1.
                        type = Integer.parseInt(findTypeFormat);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when mContext is not an
                // Activity.
                mContext.startActivity(new Intent(mContext, HabitKnowledgeActivity.class)
                        .putExtra("type", type)
                        .putExtra("format", findTypeFormat)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("faxian_id", faxianArticleBean.getFIND_ID()));
            }
        });
    }
}
