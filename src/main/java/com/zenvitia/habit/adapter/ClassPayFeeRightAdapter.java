/*
 * Shows a list of drawable resource ids, setting each one as the image of the R.id.iv view in an
 * item_class_pay_fee_right row, with list handling inherited from MyAdapter.
 */
package com.zenvitia.habit.adapter;

import android.widget.ImageView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.adapter.MyAdapter;
import com.zenvitia.habit.add.adapter.MyViewHolder;

import java.util.List;

public class ClassPayFeeRightAdapter extends MyAdapter<Integer> {
    public ClassPayFeeRightAdapter(List<Integer> dataList) {
        super(R.layout.item_class_pay_fee_right, dataList);
    }

    @Override
    protected void convert(MyViewHolder holder, Integer res) {
        ImageView imgIV=holder.getIV(R.id.iv);
        imgIV.setImageResource(res);
    }
}
