/*
 * Builds each LMBanners page as a fresh ImageView, full width and 150 dp tall, center-cropped,
 * loading the image URL passed in as that page's data.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allure.lbanners.LMBanners;
import com.allure.lbanners.adapter.LBaseAdapter;
import com.zenvitia.habit.util.DensityUtil;
import com.zenvitia.habit.util.GlideUtils;

public class ActivityDetailBannerAdapter implements LBaseAdapter {
    private Context ctx;

    public ActivityDetailBannerAdapter(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public View getView(LMBanners banners, Context context, int i, Object o) {
        ImageView iv = new ImageView(ctx);
        iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(ctx, 150)));
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The page data must be a String URL; any other type fails this cast with a
        // ClassCastException.
        String url = (String) o;
        GlideUtils.loadimg(ctx,url,iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return iv;
    }
}
