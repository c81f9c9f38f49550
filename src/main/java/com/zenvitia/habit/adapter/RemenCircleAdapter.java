/*
 * Feeds a list of CircleMain.HotCircleBean entries into an AdapterView, with one remen_circle_item
 * cell per entry showing the circle name over its picture. Cells are reused through a ViewHolder
 * stored in each view's tag, so inflation and findViewById run only when convertView is null.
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

public class RemenCircleAdapter extends BaseAdapter {
    private Context context;
    private List<CircleMain.HotCircleBean> hotCircleall;


    public RemenCircleAdapter(Context context,  List<CircleMain.HotCircleBean> hotCircleall) {
        this.context = context;
        this.hotCircleall = hotCircleall;

    }

    @Override
    public int getCount() {
        // The count is the size of the list passed to the constructor. The list is held by
        // reference, so changes to it appear once the owner calls notifyDataSetChanged.
        return hotCircleall.size();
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

        // A null convertView means no recycled cell is available, so a new one is inflated and its
        // holder is cached in the tag. Otherwise the cached holder is read back.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.remen_circle_item, parent, false);
            holder.tv_title = convertView.findViewById(R.id.tv_gridview_title);
            holder.iv_bg = convertView.findViewById(R.id.iv_bg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CircleMain.HotCircleBean hotCircleBean = hotCircleall.get(position);
        holder.tv_title.setText(hotCircleBean.getCIRCLE_NAME());
        // Title and image are rebound on every call because a recycled cell still shows the
        // previous entry. The value 3 and the quanzi_etms mipmap are passed straight to
        // GlideUtils.loadingImgRound.
        GlideUtils.loadingImgRound(context, hotCircleBean.getCIRCLE_PIC(), holder.iv_bg, 3, R.mipmap.quanzi_etms);
        return convertView;
    }

    class ViewHolder {
        TextView tv_title;
        ImageView iv_bg;
    }
}
