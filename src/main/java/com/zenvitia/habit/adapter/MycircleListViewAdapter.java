/*
 * Adapts a list of circle entries for a ListView, showing each circle's picture, name and a count
 * with a suffix. Rows are reused through the holder stored as the view tag, so findViewById runs
 * only when a new row is inflated.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.CircleMain;
import com.zenvitia.habit.util.GlideUtils;

import java.util.List;

/**
 * item_my_circle_listview
 */
public class MycircleListViewAdapter extends BaseAdapter {
    private Context context;
    private List<CircleMain.MyCircleBean1> list;

    public MycircleListViewAdapter(Context context, List<CircleMain.MyCircleBean1> list) {
        this.list = list;
        this.context = context;
    }

    /**
     * Count, item lookup and rows all read the same list by index, and getItemId returns the
     * position itself, so an id follows the slot rather than the circle when the list changes.
     */
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_circle_listview, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.img_my_circle_icon);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_my_circle_habit_name);
            holder.tvNum = (TextView)convertView.findViewById(R.id.tv_my_circle_habit_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is set on every call because a recycled row still shows the previous circle
        // until overwritten.
        GlideUtils.loadingImgRound(context,list.get(position).getCIRCLE_PIC(), holder.icon,3, R.mipmap.quanzi_error);
        holder.tvName.setText(list.get(position).getCIRCLE_NAME());
        holder.tvNum.setText(list.get(position).getNUM()+"贴");
        return convertView;
    }

    /**
     * Caches the three child views of one row; one instance lives in each row's tag.
     */
    private class ViewHolder {
        ImageView icon;
        TextView tvName;
        TextView tvNum;
    }
}
