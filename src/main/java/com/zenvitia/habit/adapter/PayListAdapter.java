/*
 * Shows wallet transactions (MyWalletBean) as rows with a title, time, an optional status tag and
 * a signed amount. Only TRADE_TYPE "8" shows the tag, whose text follows TRADE_STATUS "1", "2" or
 * "3". TRADE_INCOME "1" prefixes "+￥" in one color and "2" prefixes "-￥" in another.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.MyWalletBean;

import java.util.List;

public class PayListAdapter extends RecyclerView.Adapter<PayListAdapter.PayListViewHolder> {

    private Context context;
    private List<MyWalletBean> data;

    /**
     * The list is kept by reference, and binding indexes it directly by position.
     */
    public PayListAdapter(Context context, List<MyWalletBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public PayListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_pay_list, parent, false);
        return new PayListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PayListViewHolder holder, int position) {

        holder.titleTv.setText(data.get(position).getTRADE_TITLE());
        holder.dateTv.setText(data.get(position).getTRADE_TIME());

        // The tag is hidden for every other trade type, so that rows reused from type "8" do not
        // keep it.
        if ("8".equals(data.get(position).getTRADE_TYPE())) {
            holder.applyTv.setVisibility(View.VISIBLE);

            // Any status other than "1", "2" or "3" sets no text here.
            if ("1".equals(data.get(position).getTRADE_STATUS())) {
                holder.applyTv.setText("申请中");
            } else if ("2".equals(data.get(position).getTRADE_STATUS())) {
                holder.applyTv.setText("已完成");
            } else if ("3".equals(data.get(position).getTRADE_STATUS())) {
                holder.applyTv.setText("拒绝");
            }

        } else {
            holder.applyTv.setVisibility(View.GONE);
        }

        // For example, income "1" with money "20.00" shows "+￥20.00". Income values other than "1"
        // and "2" leave the amount text and color untouched.
        if ("1".equals(data.get(position).getTRADE_INCOME())) {
            holder.moneyTv.setText("+￥" + data.get(position).getTRADE_MONEY());
            holder.moneyTv.setTextColor(context.getResources().getColor(R.color._fe4c21));
        } else if ("2".equals(data.get(position).getTRADE_INCOME())) {
            holder.moneyTv.setText("-￥" + data.get(position).getTRADE_MONEY());
            holder.moneyTv.setTextColor(context.getResources().getColor(R.color._5ea635));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the four text views of one transaction row.
     */
    public class PayListViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTv;
        private TextView dateTv;
        private TextView applyTv;
        private TextView moneyTv;

        public PayListViewHolder(View itemView) {
            super(itemView);
            titleTv = (TextView) itemView.findViewById(R.id.tv_item_pay_title);
            dateTv = (TextView) itemView.findViewById(R.id.tv_item_pay_date);
            applyTv = (TextView) itemView.findViewById(R.id.tv_item_pay_apply);
            moneyTv = (TextView) itemView.findViewById(R.id.tv_item_pay_money);
        }
    }

}
