/*
 * Fills product cells from ShopBean entries through the BaseAdapter getView cycle, but keeps the
 * binding in a RecyclerView-style onBindViewHolder with a ViewHolder that extends
 * RecyclerView.ViewHolder. getView inflates item_shop once per cell, stores the holder in the view
 * tag, and then calls onBindViewHolder for the position. Binding sets the picture, the name, the
 * integral label, the price split into whole and fraction parts, and the sales count. It also sets
 * a click that opens ShopDetailActivity with the product id.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.ShopBean;
import com.zenvitia.habit.ui.ShopDetailActivity;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.StrUtil;

import java.util.List;
import java.util.Locale;

public class ShopAdapter extends BaseAdapter {
    private Context ctx;
    private List<ShopBean> userall;

    public ShopAdapter(Context ctx, List<ShopBean> userall) {
        this.ctx = ctx;
        this.userall = userall;
    }


    /**
     * getView passes in the holder it created or read back from the tag, so this cast matches.
     */
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder h = (ViewHolder) holder;
        final ShopBean mainBean = userall.get(position);
        GlideUtils.loadNetImage(ctx, mainBean.getPRODUCT_PIC(), R.drawable.img_defalte_images, h.head);
        h.app_name.setText("" + mainBean.getPRODUCT_NAME());
        h.jifen.setText("可用" + mainBean.getPRODUCT_INTEGRAL() + "习惯币");
        // Worked example: a PRODUCT_MONEY of 12.5 gives allMoneyString "12.50", allMoneyAll 12.5
        // and allMoney 12, so money1 shows "12." and money2 shows "50". Rounding to two places
        // happens first, so 3.999 becomes "4.00" and money1 shows "4.". The int cast then only
        // drops the fraction.
        String allMoneyString = String.format(Locale.US, "%.2f", StrUtil.nullToDouble(mainBean.getPRODUCT_MONEY()));
        double allMoneyAll = StrUtil.nullToDouble(allMoneyString);
        int allMoney = (int) allMoneyAll;
        h.money1.setText(String.format("%d.", allMoney));
        // %.2f is formatted with Locale.US, so the separator is a point. If no point is found,
        // money2 shows "00".
        int pointIndex = allMoneyString.indexOf(".");
        if (pointIndex != -1) {
            String allMoneyPoint = allMoneyString.substring(pointIndex + 1);
            h.money2.setText(allMoneyPoint);
        } else {
            h.money2.setText("00");
        }
        h.money3.setText("已售：" + mainBean.getPRODUCT_SALES_VOLUMN());
        // A new listener is set on every bind, replacing the one from the cell's previous
        // position. It reads the product id from the list at click time.
        h.line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ctx, ShopDetailActivity.class);
                intent.putExtra("shpo_productid", userall.get(position).getPRODUCT_ID());
                ctx.startActivity(intent);
            }
        });

    }


    @Override
    public int getCount() {
        // BaseAdapter's count delegates to getItemCount, which returns the size of the list passed
        // in.
        return getItemCount();
    }

    public int getItemCount() {
        return userall.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // On the reuse path, a non-null convertView already carries its ViewHolder in the tag from
        // an earlier inflate.
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.item_shop, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        onBindViewHolder(holder, position);
        return convertView;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView head;
        TextView app_name;
        TextView money1;
        TextView money2;
        TextView money3;
        TextView jifen;
        View line;

        public ViewHolder(View v) {
            super(v);
            head = v.findViewById(R.id.app_icon);
            app_name = v.findViewById(R.id.app_name);
            jifen = v.findViewById(R.id.jifen);
            money1 = v.findViewById(R.id.money1);
            money2 = v.findViewById(R.id.money2);
            money3 = v.findViewById(R.id.money3);
            line = v.findViewById(R.id.line);
        }
    }


}
