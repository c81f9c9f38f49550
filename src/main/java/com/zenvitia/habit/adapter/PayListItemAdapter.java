/*
 * Shows wallet transactions in a mixed list where each MyWalletBean marks itself as a header, a
 * footer or a data row. getItemViewType turns that mark into one of three layouts. Only data rows
 * are bound with content; header and footer rows are inflated from fixed layouts. A rejected
 * withdrawal (type "8", status "3") becomes tappable and reports its position through IDataBack.
 * TYPE_HEADER is also passed to FullSpanUtil when the adapter attaches to the RecyclerView and
 * each time a holder attaches to the window.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.MyWalletBean;
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;

import java.util.List;

public class PayListItemAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MyWalletBean> data;
    /**
     * These values are returned by getItemViewType and matched in onCreateViewHolder, so they must
     * stay distinct.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_DATA = 2;
    public static final int TYPE_FOOTER = 3;

    public PayListItemAdapter(Context context, List<MyWalletBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_my_wallet_header, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == TYPE_DATA) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_pay_list, parent, false);
            return new PayListViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_my_wallet_footer, parent, false);
            return new FootViewHolder(view);
        }

        // getItemViewType only returns the three constants above, so this line is reached only if
        // the two methods stop agreeing.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Header and footer holders fail this check and get no binding.
        if (holder instanceof PayListViewHolder) {

            PayListViewHolder payListViewHolder = (PayListViewHolder) holder;

            payListViewHolder.titleTv.setText(data.get(position).getTRADE_TITLE());
            payListViewHolder.dateTv.setText(data.get(position).getTRADE_TIME());
            // Clearing first stops a recycled row from keeping the tap handler of an earlier
            // rejected row.
            payListViewHolder.item.setOnClickListener(null);

            if ("8".equals(data.get(position).getTRADE_TYPE())) {
                payListViewHolder.applyTv.setVisibility(View.VISIBLE);

                if ("1".equals(data.get(position).getTRADE_STATUS())) {
                    payListViewHolder.applyTv.setText("申请中");
                } else if ("2".equals(data.get(position).getTRADE_STATUS())) {
                    payListViewHolder.applyTv.setText("已完成");
                } else if ("3".equals(data.get(position).getTRADE_STATUS())) {
                    payListViewHolder.applyTv.setText("拒绝");
                    // Only status "3" gets a handler, and it reports the position captured when
                    // the row was bound.
                    payListViewHolder.item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (iDataBack != null) {
                                iDataBack.back(position);
                            }
                        }
                    });
                }

            } else {
                payListViewHolder.applyTv.setVisibility(View.GONE);
            }

            if ("1".equals(data.get(position).getTRADE_INCOME())) {
                payListViewHolder.moneyTv.setText("+￥" + data.get(position).getTRADE_MONEY());
                payListViewHolder.moneyTv.setTextColor(context.getResources().getColor(R.color._fe4c21));
            } else if ("2".equals(data.get(position).getTRADE_INCOME())) {
                payListViewHolder.moneyTv.setText("-￥" + data.get(position).getTRADE_MONEY());
                payListViewHolder.moneyTv.setTextColor(context.getResources().getColor(R.color._5ea635));
            }

            // Hides the divider on the entry at index size-2, which is the last data row when one
            // footer entry ends the list. For example, with 10 entries and the footer at 9, row 8
            // has no divider.
            if (position == data.size() - 2) {
                ((PayListViewHolder) holder).view.setVisibility(View.GONE);
            } else {
                ((PayListViewHolder) holder).view.setVisibility(View.VISIBLE);
            }


        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The header flag is checked first, so an entry marked as both header and footer is
        // treated as a header.
        if (data.get(position).isHeader()) {
            return TYPE_HEADER;
        } else if (data.get(position).isFooter()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_DATA;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Gives FullSpanUtil the header type once the RecyclerView and its layout manager are
        // known.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, TYPE_HEADER);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Repeats the header-type call for each holder as it appears on screen.
        FullSpanUtil.onViewAttachedToWindow(holder, this, TYPE_HEADER);
    }

    /**
     * Adds the divider view and the clickable container to the four text views of a data row.
     */
    public class PayListViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTv;
        private TextView dateTv;
        private TextView applyTv;
        private TextView moneyTv;
        private View view;
        private View item;
        public PayListViewHolder(View itemView) {
            super(itemView);
            titleTv = (TextView) itemView.findViewById(R.id.tv_item_pay_title);
            dateTv = (TextView) itemView.findViewById(R.id.tv_item_pay_date);
            applyTv = (TextView) itemView.findViewById(R.id.tv_item_pay_apply);
            moneyTv = (TextView) itemView.findViewById(R.id.tv_item_pay_money);
            view=itemView.findViewById(R.id.view_item_my_wallet);
            item=itemView.findViewById(R.id.item);
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        private ImageView headIv;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headIv = (ImageView) itemView.findViewById(R.id.iv_my_wallet_header);
        }
    }

    private class FootViewHolder extends RecyclerView.ViewHolder {
        private ImageView footIv;

        public FootViewHolder(View itemView) {
            super(itemView);
            footIv = (ImageView) itemView.findViewById(R.id.iv_my_wallet_footer);
        }
    }

    public IDataBack getiDataBack() {
        return iDataBack;
    }

    public void setiDataBack(IDataBack iDataBack) {
        this.iDataBack = iDataBack;
    }
    /**
     * Stays null until setiDataBack is called; the click handler checks for null, so taps before
     * then do nothing.
     */
    private IDataBack iDataBack;
}
