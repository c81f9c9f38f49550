/*
 * Supplies LMBanners with one ImageView per banner page and loads the image whose URL is that
 * page's data object.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allure.lbanners.LMBanners;
import com.allure.lbanners.adapter.LBaseAdapter;
import com.zenvitia.habit.R;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.StrUtil;

public class ShopBannerAdapter implements LBaseAdapter {
    private Context ctx;
    public ShopBannerAdapter(Context ctx) {
        this.ctx=ctx;
    }
    @Override
    public View getView(LMBanners banners, Context context, int i, Object o) {
        // A new ImageView is created on every call, sized to fill its parent and stretched with
        // FIT_XY. The object o goes through StrUtil.nullToStr before loading, and
        // shop_default_img_big is passed as the default image.
        ImageView view = new ImageView(ctx);
        ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        String pic_url = StrUtil.nullToStr(o);

        GlideUtils.loadNetImage(ctx,pic_url,R.drawable.shop_default_img_big,view);

        return view;
    }

}
