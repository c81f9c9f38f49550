/*
 * Feeds a ListView with a weekly ranking. It uses a RecyclerView.ViewHolder subclass only as a
 * view cache kept in the recycled view's tag. When the list is empty, getCount reports one row and
 * binding shows the empty-state layout instead of an entry. The type field, set from outside,
 * picks the rank badge: 1 to 3 show a medal image and any other value shows the item's ORDERNUM as
 * text. The badge applies to every row bound while that value holds. Tapping a row opens
 * WeekTJActivity with the entry, but only when the entry belongs to the current user.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.BDInfoBean;
import com.zenvitia.habit.ui.bangdan.WeekTJActivity;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class WeekBangDanListAdapter extends BaseAdapter {
    /**
     * The constructor replaces this empty list with its argument, which getCount reads directly.
     */
    private List<BDInfoBean>  data = new ArrayList<>();
    private Context mContext;
    /**
     * Defaults to 1, so rows show the first medal until setType changes it.
     */
    private int type = 1;
    public WeekBangDanListAdapter(Context context, List<BDInfoBean> dataStr){
        this.mContext = context;
        this.data = dataStr;
    }

    /**
     * getView calls this for each row. With empty data, position 0 is the placeholder row, and the
     * method returns before any item is read.
     */
    public  void onBindViewHolder(final WeekBangDanListAdapter.ViewHolder holder, final int position) {
        if (data.size() == 0){
            holder.mainline1.setVisibility(View.GONE);
            holder.mainline2.setVisibility(View.VISIBLE);
            return;
        }else {
            holder.mainline1.setVisibility(View.VISIBLE);
            holder.mainline2.setVisibility(View.GONE);
        }
        final BDInfoBean item = data.get(position);
        if (type == 1) {
            holder.iv_head1.setVisibility(View.VISIBLE);
            holder.tv_mc.setVisibility(View.GONE);
            holder.iv_head1.setImageResource(R.drawable.week_mc1);
        } else if (type == 2) {
            holder.iv_head1.setVisibility(View.VISIBLE);
            holder.tv_mc.setVisibility(View.GONE);
            holder.iv_head1.setImageResource(R.drawable.week_mc2);
        } else if (type == 3) {
            holder.iv_head1.setVisibility(View.VISIBLE);
            holder.tv_mc.setVisibility(View.GONE);
            holder.iv_head1.setImageResource(R.drawable.week_mc3);
        } else {
            // Any type outside 1 to 3 shows the item's rank number instead of an image.
            holder.iv_head1.setVisibility(View.GONE);
            holder.tv_mc.setVisibility(View.VISIBLE);
            holder.tv_mc.setText(item.getORDERNUM());

        }
        GlideUtils.loadingImgDefalteTypeErrorSmall(mContext,item.getUSER_HEADPHOTO(),holder.iv_head,R.drawable.icon_defalt_head);


        holder.tv_name.setText(StrUtil.nullToStr(item.getUSER_NICKNAME()));
        holder.tv_num.setText(item.getNUM()+"");
        holder.mainline1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the signed-in user's own entry opens the detail screen. The whole bean
                // travels as a Serializable extra under the key "WeekUserInfo".
                if (data.get(position).getUSER_ID().equals(AppConstant.USER_ID)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("WeekUserInfo",data.get(position));
                    mContext.startActivity(new Intent(mContext, WeekTJActivity.class).putExtras(bundle));
                }
            }
        });
    }

    @Override
    public int getCount() {
        // Reports one row for an empty list so the empty-state row is drawn; 0 items gives 1 row
        // and 5 items give 5 rows.
        return data.size()==0 ? 1 : data.size();
    }

    /**
     * Item lookup and ids go unused; rows bind straight from data by position.
     */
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
        ViewHolder holder;
        // A view is inflated only when none is recycled; otherwise the holder stored in the tag
        // here is reused.
        if (convertView == null) {
            convertView  = LayoutInflater.from(mContext).inflate(R.layout.item_week_bangdan,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        onBindViewHolder(holder,position);

        return convertView;
    }


    /**
     * Extends RecyclerView.ViewHolder only to hold view references; the ListView only sees the row
     * view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_mc;//名次
        private ImageView iv_head;
        private ImageView iv_head1;
        private TextView tv_name;
        private TextView tv_num;
        private View mainline;
        private View mainline1;
        private View mainline2;
        private View iv_shu;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_mc = (TextView) itemView.findViewById(R.id.tv_mc);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
            iv_head1 = (ImageView) itemView.findViewById(R.id.iv_head1);
            mainline = itemView.findViewById(R.id.mainline);
            mainline1 = itemView.findViewById(R.id.mainline1);
            mainline2 = itemView.findViewById(R.id.mainline2);
            iv_shu = itemView.findViewById(R.id.iv_shu);
        }
    }

    public int getType() {
        return type;
    }

    /**
     * Rows are not refreshed here, so the new badge shows only after notifyDataSetChanged.
     */
    public void setType(int type) {
        this.type = type;
    }
}
