/*
 * Shows a points history in a RecyclerView, one row per record with its amount, time and title. A
 * record of type "1" counts as earned and is shown in red with a plus sign. Any other type counts
 * as spent and is shown in green with a minus sign.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.JifenNameBean;

import java.util.ArrayList;
import java.util.List;

public class JifenAdapter extends RecyclerView.Adapter<JifenAdapter.ViewHolder> {
    /**
     * The empty initial list is replaced by the constructor argument, so getItemCount uses exactly
     * the list passed in.
     */
    private List<JifenNameBean.INTEGRALBean> all = new ArrayList<>();
    private Context ctx;

    public JifenAdapter(Context ctx, List<JifenNameBean.INTEGRALBean> all) {
        this.all = all;
        this.ctx = ctx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the parent's context, while ctx is used only to resolve colours.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.jifen_name_item, parent, false);
        ViewHolder vh = new ViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JifenNameBean.INTEGRALBean bean = all.get(position);
        // equals is called on the type value, so a null type throws. Type "1" with amount 20 shows
        // "+20" in red, and type "2" shows "-20" in green.
        if (bean.getUSER_INTEGRAL_TYPE().equals("1")){   //获取积分
            holder.tv_num.setTextColor(ContextCompat.getColor(ctx, R.color.red));
            holder.tv_num.setText("+"+bean.getUSER_INTEGRAL_NUM());
        }else {                                                //消耗积分
            holder.tv_num.setTextColor(ContextCompat.getColor(ctx, R.color.green));
            holder.tv_num.setText("-"+bean.getUSER_INTEGRAL_NUM());
        }

        holder.tv_time.setText(bean.getUSER_INTEGRAL_TIME());
        holder.tv_name.setText(bean.getUSER_INTEGRAL_TITLE());

    }

    @Override
    public int getItemCount() {
        return all.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_num;
        public TextView tv_time;
        public TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
