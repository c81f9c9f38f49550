/*
 * Feeds a ListView-style BaseAdapter with monthly ranking entries, and each row shows a rank
 * marker, avatar, nickname and star count. getView inflates a row or reuses one, keeps its holder
 * in the view tag, and passes it to onBindViewHolder, which switches between the ranking layout
 * and an empty-state layout. When the list is empty the adapter still reports one row, so the
 * empty-state layout appears. The type value set through setType decides whether rows show a medal
 * image or the entry's order number.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.BDInfoBean;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class MonthBangDanListAdapter extends BaseAdapter {

    private Context mContext;
    private List<BDInfoBean> data = new ArrayList<>();
    private int type = 1;//默认排名

    public MonthBangDanListAdapter(Context mContext, List<BDInfoBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    /**
     * Called only from getView. On an empty list the position is 0 and data is never read, so the
     * single placeholder row binds without an index error.
     */
    public void onBindViewHolder(ViewHolder holder, int position) {

        if (data.size() == 0) {
            holder.mainline1.setVisibility(View.GONE);
            holder.mainline2.setVisibility(View.VISIBLE);

        } else {
            holder.mainline2.setVisibility(View.GONE);
            holder.mainline1.setVisibility(View.VISIBLE);
            BDInfoBean bdInfoBean = data.get(position);
            // The medal depends on type, not on position. With type 2 every row shows the second
            // medal image, and any value other than 1, 2 or 3 hides the image and shows the
            // entry's order number text.
            if (type == 1) {
                holder.iv_head1.setVisibility(View.VISIBLE);
                holder.tv_mc.setVisibility(View.GONE);
                holder.iv_head1.setImageResource(R.drawable.month_list_first_medal);
            } else if (type == 2) {
                holder.iv_head1.setVisibility(View.VISIBLE);
                holder.tv_mc.setVisibility(View.GONE);
                holder.iv_head1.setImageResource(R.drawable.month_list_second_medal);
            } else if (type == 3) {
                holder.iv_head1.setVisibility(View.VISIBLE);
                holder.tv_mc.setVisibility(View.GONE);
                holder.iv_head1.setImageResource(R.drawable.month_list_third_medal);
            } else {
                holder.iv_head1.setVisibility(View.GONE);
                holder.tv_mc.setVisibility(View.VISIBLE);
                holder.tv_mc.setText(bdInfoBean.getORDERNUM());
            }
            GlideUtils.loadingImgDefalteTypeErrorSmall(mContext, bdInfoBean.getUSER_HEADPHOTO(), holder.iv_head, R.drawable.icon_defalt_head);
            holder.tv_name.setText(StrUtil.nullToStr(bdInfoBean.getUSER_NICKNAME()));
            // Appending an empty string turns the star count into text before setText is called.
            holder.tv_num.setText(bdInfoBean.getSTAR_NUM() + "");
        }
    }


    @Override
    public int getCount() {
        // With zero entries this still reports one row, which is the empty-state placeholder bound
        // above.
        return data.size() == 0 ? 1 : data.size();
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_month_bangdan, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        onBindViewHolder(holder, position);
        return convertView;
    }

    public int getType() {
        return type;
    }

    /**
     * This does not refresh the list, so call notifyDataSetChanged after changing the type to make
     * visible rows rebind.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Extends RecyclerView.ViewHolder only to serve as a field container. Here it is stored in the
     * row's tag and reused by getView.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_head, iv_head1;
        private TextView tv_mc;
        private TextView tv_num;
        private TextView tv_name;
        private View mainline, iv_shu;
        private View mainline1, mainline2;

        public ViewHolder(View itemView) {
            super(itemView);
            mainline1 = itemView.findViewById(R.id.mainline1);
            mainline2 = itemView.findViewById(R.id.mainline2);
            tv_mc = itemView.findViewById(R.id.tv_mc);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_head = itemView.findViewById(R.id.iv_head);
            iv_head1 = itemView.findViewById(R.id.iv_head1);
            mainline = itemView.findViewById(R.id.mainline);
            iv_shu = itemView.findViewById(R.id.iv_shu);
        }
    }


}
