/*
 * Binds FaxianDataBean.GOODLISTBean entries into item_find_list_goods rows, showing the picture,
 * the name, the price with a ￥ prefix and a "已售%s件" sales line, and opens ShopDetailActivity for
 * the tapped product.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.MyApplication;
import com.zenvitia.habit.add.adapter.MyAdapter;
import com.zenvitia.habit.add.adapter.MyViewHolder;
import com.zenvitia.habit.bean.FaxianDataBean;
import com.zenvitia.habit.ui.ShopDetailActivity;
import com.zenvitia.habit.util.GlideUtils;

import java.util.List;

public class FindListGoodsAdapter extends MyAdapter<FaxianDataBean.GOODLISTBean> {

    private Context mContext;

    public FindListGoodsAdapter(Context context, List<FaxianDataBean.GOODLISTBean> data) {
        super(R.layout.item_find_list_goods, data);
        this.mContext = context;
    }

    @Override
    protected void convert(MyViewHolder holder, final FaxianDataBean.GOODLISTBean item) {
        // The image loads with the context from MyApplication.getContext(), while mContext serves
        // only to start the detail activity.
        GlideUtils.loadingImgRound(MyApplication.getContext(), item.getPRODUCT_PIC(),
                holder.getIV(R.id.iv_pic), 3, R.drawable.ic_default_bg);
        holder.getTV(R.id.tv_name).setText(item.getPRODUCT_NAME());
        holder.getTV(R.id.tv_price).setText(String.format("￥%s", item.getPRODUCT_MONEY()));
        holder.getTV(R.id.tv_remark).setText(String.format("已售%s件", item.getPRODUCT_SALES_VOLUMN()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShopDetailActivity.class);
                // The product id travels under the key "shpo_productid", spelled as it is, and the
                // receiving activity has to read that same string.
                intent.putExtra("shpo_productid", item.getPRODUCT_ID());
                mContext.startActivity(intent);
            }
        });
    }
}
