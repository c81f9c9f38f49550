/*
 * Fills a grid of square image cells, one per URL in the caller's list, three to a row across the
 * screen. getView reuses cells through a tagged ViewHolder, then sizes each image from the screen
 * width and loads it with a placeholder. The context must be an AppCompatActivity, because the
 * screen width is read from its window manager.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.util.DensityUtil;
import com.zenvitia.habit.util.GlideUtils;

import java.util.List;

/**
 * 图片网格适配器
 */

public class PublishImageviewAdapter extends BaseAdapter {


    private Context context;
    private List<String> imageUrl;

    public PublishImageviewAdapter(Context context, List<String> imageUrl) {
        this.context = context;
        this.imageUrl = imageUrl;
    }

    @Override
    public int getCount() {
        return imageUrl.size();
    }

    @Override
    public Object getItem(int position) {
        // Items are not exposed by this adapter: getItem always returns null and getItemId always
        // returns 0.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A fresh cell stores its ViewHolder in the tag; a recycled cell gets it back from the tag
        // instead of searching the layout again.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.publish_gv_item, parent, false);
            viewHolder.iv_bg = (ImageView) convertView.findViewById(R.id.iv_photo);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Screen metrics are read again for every cell, and the cast throws ClassCastException for
        // any context that is not an AppCompatActivity.
        DisplayMetrics dm = new DisplayMetrics();
        ((AppCompatActivity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        ViewGroup.LayoutParams layoutParams = viewHolder.iv_bg.getLayoutParams();
        // A third of the screen width left after taking off DensityUtil.dip2px(context, 30); for
        // example, if that gives 90, a 1080-pixel screen yields (1080 - 90) / 3 = 330, and the
        // height is set equal to make the cell square.
        layoutParams.width = (screenWidth - DensityUtil.dip2px(context, 30)) / 3;
        layoutParams.height = layoutParams.width;
        viewHolder.iv_bg.setLayoutParams(layoutParams);
        String avaterUrl = imageUrl.get(position);
        GlideUtils.loadimg(context, avaterUrl, viewHolder.iv_bg, R.mipmap.tianjia);

        return convertView;
    }

    class ViewHolder {
        ImageView iv_bg;
    }
}
