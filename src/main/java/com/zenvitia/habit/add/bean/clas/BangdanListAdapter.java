/*
 * Binds leaderboard entries to rows of item_class_bangdan for either a weekly or a monthly board,
 * chosen once in the constructor. convert passes each row to update and then makes the divider and
 * background views visible. update loads the avatar as a circle with a default student picture,
 * sets the nickname and the two counts, then uses the parsed rank to show either a badge image
 * (ranks 1 to 3 weekly, 1 to 5 monthly) or the rank number as text.
 */
package com.zenvitia.habit.add.bean.clas;

import android.support.annotation.Nullable;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.adapter.MyAdapter;
import com.zenvitia.habit.add.adapter.MyViewHolder;
import com.zenvitia.habit.util.DisPlayUtils;
import com.zenvitia.habit.add.util.GlideUtils;

import java.util.List;

public class BangdanListAdapter extends MyAdapter<BangdanBean.Item> {

    /**
     * Set only in the constructor; true selects weekly badges with a top-3 cutoff, false monthly
     * badges with a top-5 cutoff.
     */
    private boolean isWeek;

    public BangdanListAdapter(@Nullable List<BangdanBean.Item> data, boolean isWeek) {
        super(R.layout.item_class_bangdan, data);
        this.isWeek = isWeek;
    }

    @Override
    protected void convert(MyViewHolder holder, BangdanBean.Item item) {
        update(holder, item, isWeek);
        DisPlayUtils.setViewVisible(holder.getView(R.id.line_divide));
        DisPlayUtils.setViewVisible(holder.getView(R.id.iv_bg));
    }

    /**
     * Reads its isWeek parameter, not the field, so it can render either board style for any
     * holder.
     */
    public void update(MyViewHolder helper, BangdanBean.Item item, boolean isWeek) {
        GlideUtils.intoCircle(item.getUSER_HEADPHOTO(), helper.getIV(R.id.iv_class_bangdan_head), R.drawable.ic_student_default);
        helper.getTV(R.id.tv_class_bangdan_nickname).setText(item.getUSER_NICKNAME());
        helper.getTV(R.id.tv_class_bangdan_times).setText(item.getDEVELOP_NUM());
        helper.getTV(R.id.tv_class_bangdan_jifen).setText(item.getINTEGRAL_NUM());
        // Integer.valueOf throws NumberFormatException when RANKING_NUM is null, empty or not an
        // integer. A rank of 0 or below takes the badge branch but matches no case, so the image
        // view keeps whatever it showed before.
        int order = Integer.valueOf(item.getRANKING_NUM());
        if (isWeek) {//周榜
            if (order <= 3) {
                // Both views are set on every bind because a reused row may still show the other
                // one from an earlier item.
                DisPlayUtils.setViewVisible(helper.getIV(R.id.iv_class_bangdan_order));
                DisPlayUtils.setViewGone(helper.getTV(R.id.tv_class_bangdan_order));
                switch (order) {
                    case 1:
                        GlideUtils.intoResource(R.drawable.student_class_zhoubang_1, helper.getIV(R.id.iv_class_bangdan_order));
                        break;
                    case 2:
                        GlideUtils.intoResource(R.drawable.student_class_zhoubang_2, helper.getIV(R.id.iv_class_bangdan_order));
                        break;
                    case 3:
                        GlideUtils.intoResource(R.drawable.student_class_zhoubang_3, helper.getIV(R.id.iv_class_bangdan_order));
                        break;
                }
            } else {
                // Example: weekly rank 7 hides the badge and shows "7".
                DisPlayUtils.setViewGone(helper.getIV(R.id.iv_class_bangdan_order));
                DisPlayUtils.setViewVisible(helper.getTV(R.id.tv_class_bangdan_order));
                helper.getTV(R.id.tv_class_bangdan_order).setText(String.valueOf(order));
            }
        } else {//月榜
            // Monthly boards badge five places: rank 4 loads yuebang_4, while rank 6 falls to the
            // text view as "6".
            if (order <= 5) {
                DisPlayUtils.setViewVisible(helper.getIV(R.id.iv_class_bangdan_order));
                DisPlayUtils.setViewGone(helper.getTV(R.id.tv_class_bangdan_order));
                switch (order) {
                    case 1:
                        GlideUtils.intoResource(R.drawable.student_class_yuebang_1, helper.getIV(R.id.iv_class_bangdan_order));
                        break;
                    case 2:
                        GlideUtils.intoResource(R.drawable.student_class_yuebang_2, helper.getIV(R.id.iv_class_bangdan_order));
                        break;
                    case 3:
                        GlideUtils.intoResource(R.drawable.student_class_yuebang_3, helper.getIV(R.id.iv_class_bangdan_order));
                        break;
                    case 4:
                        GlideUtils.intoResource(R.drawable.student_class_yuebang_4, helper.getIV(R.id.iv_class_bangdan_order));
                        break;
                    case 5:
                        GlideUtils.intoResource(R.drawable.student_class_yuebang_5, helper.getIV(R.id.iv_class_bangdan_order));
                        break;
                }
            } else {
                DisPlayUtils.setViewGone(helper.getIV(R.id.iv_class_bangdan_order));
                DisPlayUtils.setViewVisible(helper.getTV(R.id.tv_class_bangdan_order));
                helper.getTV(R.id.tv_class_bangdan_order).setText(String.valueOf(order));
            }
        }
    }
}
