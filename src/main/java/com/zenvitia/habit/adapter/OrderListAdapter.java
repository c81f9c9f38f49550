/*
 * Renders OrderInfo entries as order cards showing product image, name, order number, unit price,
 * quantity, time and paid amount, with null fields turned into defaults through StrUtil.
 * ORDER_STATUS "3", "6", "7" or any other value picks the state text and color, and the label,
 * style and visibility of the action button order_sh. That button sends the row position to
 * IClickListener.shouhuo for "3" or "6" and to delete for "7", so the caller does the work.
 * Tapping the line view opens OrderDetailActivity with the order's ORDER_ID.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.OrderInfo;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.ui.OrderDetailActivity;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

    private List<OrderInfo> data = new ArrayList<>();
    private Context mContext;
    private Api req;
    /**
     * This may be null; both click paths check it before calling.
     */
    private OrderListAdapter.IClickListener iClickListener;

    /**
     * The list is held by reference, so the caller must notify the adapter after changing it.
     */
    public OrderListAdapter(Context context, ArrayList<OrderInfo> data, IClickListener iClickListener) {
        this.mContext = context;
        this.data = data;
        req = RetrofitManager.getInstance();
        this.iClickListener = iClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View cartinflate = LayoutInflater.from(mContext)
                .inflate(R.layout.item_orderinfo, viewGroup, false);
        return new ViewHolder(cartinflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewholder, final int i) {
        final OrderInfo info = data.get(i);
        // The drawable is shown while loading, or when the picture cannot be loaded.
        GlideUtils.loadNetImage(mContext, info.getPRODUCT_PIC(), R.drawable.img_defalte_images, viewholder.order_img);
        viewholder.order_name.setText(StrUtil.nullToStr(info.getPRODUCT_NAME()));
        viewholder.order_bh.setText("订单编号：" + StrUtil.nullToStr(info.getORDER_NO()));
        viewholder.order_money_single.setText("¥" + StrUtil.nullToStr(info.getPRODUCT_MONEY()) + "/件");
        viewholder.order_num.setText("X" + StrUtil.nullToInt(info.getORDER_GOOD_NUM()));
        viewholder.order_time.setText(StrUtil.nullToStr(info.getSHOW_TIME()));
        // The amount is formatted to two decimals with the default locale; for example, 12.5
        // becomes "12.50" and the line reads "实付金额：12.50元".
        viewholder.order_money.setText("实付金额：" + String.format("%.2f", StrUtil.nullToDouble(info.getORDER_MONEY())) + "元");

        // Each known status sets every order_sh property because rows are recycled. The fallback
        // branch only hides the button, so its stale text and colors never show.
        if("3".equals(info.getORDER_STATUS())){
            viewholder.order_state.setText("待发货");
            viewholder.order_state.setTextColor(Color.parseColor("#ffffa64c"));
            viewholder.order_sh.setTextColor(Color.parseColor("#ff3fd6c9"));
            viewholder.order_sh.setBackground(mContext.getResources().getDrawable(R.drawable.shape_app_color_border));
            viewholder.order_sh.setText("确认收货");
            // For "3" the button is styled like the "6" case but stays hidden, so it cannot be
            // tapped in this state.
            viewholder.order_sh.setVisibility(View.GONE);
        }else if("6".equals(info.getORDER_STATUS())){
            viewholder.order_state.setText("已发货");
            viewholder.order_state.setTextColor(Color.parseColor("#ff76d66b"));
            viewholder.order_sh.setTextColor(Color.parseColor("#ff3fd6c9"));
            viewholder.order_sh.setBackground(mContext.getResources().getDrawable(R.drawable.shape_app_color_border));
            viewholder.order_sh.setText("确认收货");
            viewholder.order_sh.setVisibility(View.VISIBLE);
        }else if("7".equals(info.getORDER_STATUS())){
            viewholder.order_state.setText("已完成");
            viewholder.order_state.setTextColor(Color.parseColor("#ffff4c4c"));
            viewholder.order_sh.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_color_border));
            viewholder.order_sh.setTextColor(Color.parseColor("#ff999999"));
            viewholder.order_sh.setText("删除订单");
            viewholder.order_sh.setVisibility(View.VISIBLE);
        }else{
            viewholder.order_state.setText("未知状态");
            viewholder.order_state.setTextColor(Color.parseColor("#ffcccccc"));
            viewholder.order_sh.setVisibility(View.GONE);
        }

        // The status is read again at tap time instead of using the value from bind time. Any
        // status other than "3", "6" or "7" makes the tap do nothing.
        viewholder.order_sh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String order_STATUS = data.get(i).getORDER_STATUS();
                if("3".equals(order_STATUS) || "6".equals(order_STATUS)){
                    if (iClickListener != null) {
                        iClickListener.shouhuo(i);
                    }
                }else if("7".equals(order_STATUS)){
                    if (iClickListener != null) {
                        iClickListener.delete(i);
                    }
                }
            }
        });
        // Opens the detail screen for the row, keyed by the order id passed as the "orderId"
        // extra.
        viewholder.line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderInfo data1 = data.get(i);
                mContext.startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("orderId",data1.getORDER_ID()));

            }
        });
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the card's views so binding avoids repeated findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView order_img;
        TextView order_bh,order_time,order_state,order_name,order_num,order_money,order_sh,order_money_single;
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
            order_img = (ImageView) itemView.findViewById(R.id.order_img);
            order_bh = (TextView) itemView.findViewById(R.id.order_bh);
            order_time = (TextView) itemView.findViewById(R.id.order_time);
            order_state = (TextView) itemView.findViewById(R.id.order_state);
            order_name = (TextView) itemView.findViewById(R.id.order_name);
            order_num = (TextView) itemView.findViewById(R.id.order_num);
            order_money = (TextView) itemView.findViewById(R.id.order_money);
            order_sh = (TextView) itemView.findViewById(R.id.order_sh);
            order_money_single = (TextView) itemView.findViewById(R.id.order_money_single);
            line = itemView.findViewById(R.id.line);
        }

    }

    /**
     * Both callbacks get the adapter position at bind time; updating the list and redrawing is
     * left to the implementer.
     */
    public interface IClickListener {
        void shouhuo(int position);
        void delete(int position);
    }


}
