/*
 * Builds each page of an LMBanners carousel as a full-width ImageView 163dp tall, showing the
 * BannerBean's picture, and sends a tap to a screen chosen by the bean's FIND_AD_TYPE code. Codes
 * 2 and 3 open WebViewContentActivity with type 0 or 1. Codes 4, 9 and 10 open
 * HabitKnowledgeActivity with type 1, 4 or 6. Code 5 picks CampaignActivity or ChallActivity by
 * ACTIVITY_TYPE. Codes 6, 7 and 8 open the video, special and shop detail screens. A tap on code
 * 1, an unlisted code or a null code starts nothing.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allure.lbanners.LMBanners;
import com.allure.lbanners.adapter.LBaseAdapter;
import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.BannerBean;
import com.zenvitia.habit.ui.CampaignActivity;
import com.zenvitia.habit.ui.ChallActivity;
import com.zenvitia.habit.ui.HabitKnowledgeActivity;
import com.zenvitia.habit.ui.HabitSpecialActivity;
import com.zenvitia.habit.ui.HabitVideoActivity;
import com.zenvitia.habit.ui.ShopDetailActivity;
import com.zenvitia.habit.ui.WebViewContentActivity;
import com.zenvitia.habit.util.DensityUtil;
import com.zenvitia.habit.util.GlideUtils;

public class BannerAdapter  implements LBaseAdapter {

   private  Context ctx;

    public BannerAdapter(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public View getView(LMBanners banners, Context context, int position, Object module) {
        // The view is built with the constructor's ctx, not the context argument, and that same
        // ctx starts every activity below.
        ImageView view = new ImageView(ctx);
        // Converts 163dp to pixels through DensityUtil, so the banner keeps the same physical
        // height on every screen density.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(ctx, 163)));

        //设置ImageView的拉伸方式
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        // 显示的图片的地址一般在Module里进行获取
        final BannerBean bannerBean = (BannerBean) module;
        // Falls back to shop_default_img when the picture cannot be loaded.
        GlideUtils.loadingImgDefalteTypeError(ctx, bannerBean.getFIND_AD_PIC(),view, R.drawable.shop_default_img);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each comparison puts the constant first, so a null FIND_AD_TYPE does not throw;
                // it matches no branch.
                if("1".equals( bannerBean.getFIND_AD_TYPE())){

                }else if("2".equals( bannerBean.getFIND_AD_TYPE())){
                    Intent intent = new Intent(ctx, WebViewContentActivity.class);
                    // Codes 2 and 3 differ only in the "type" extra, 0 or 1. Both pass
                    // FIND_AD_VALUE as "data".
                    intent.putExtra("type", 0);
                    intent.putExtra("data",  bannerBean.getFIND_AD_VALUE());
                    ctx.startActivity(intent);

                }else if("3".equals( bannerBean.getFIND_AD_TYPE())){
                    Intent intent = new Intent(ctx, WebViewContentActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("data",  bannerBean.getFIND_AD_VALUE());
                    ctx.startActivity(intent);
                }else if("4".equals( bannerBean.getFIND_AD_TYPE())){
                    ctx.startActivity(new Intent(ctx, HabitKnowledgeActivity.class).putExtra("type", 1).putExtra("format", bannerBean.getFIND_TYPE_ID()).putExtra("faxian_id",  bannerBean.getFIND_AD_VALUE()));

                }else if("5".equals( bannerBean.getFIND_AD_TYPE())){
                    // ACTIVITY_TYPE "1" opens CampaignActivity. Any other value, null included,
                    // opens ChallActivity. Both receive FIND_AD_VALUE as "activity_id".
                    if("1".equals(bannerBean.getACTIVITY_TYPE())){
                        Intent intent = new Intent(ctx, CampaignActivity.class);
                        intent.putExtra("activity_id",  bannerBean.getFIND_AD_VALUE());
                        ctx.startActivity(intent);
                    }else{
                        Intent intent = new Intent(ctx, ChallActivity.class);
                        intent.putExtra("activity_id",  bannerBean.getFIND_AD_VALUE());
                        ctx.startActivity(intent);
                    }
                }else if("6".equals( bannerBean.getFIND_AD_TYPE())){
                    ctx.startActivity(new Intent(ctx,HabitVideoActivity.class).putExtra("format",  bannerBean.getFIND_TYPE_ID()).putExtra("faxian_id", bannerBean.getFIND_AD_VALUE()));
                }else if("7".equals( bannerBean.getFIND_AD_TYPE())){
                    ctx.startActivity(new Intent(ctx,HabitSpecialActivity.class).putExtra("format",  bannerBean.getFIND_TYPE_ID()).putExtra("faxian_id", bannerBean.getFIND_AD_VALUE()));
                }else if("8".equals( bannerBean.getFIND_AD_TYPE())){
                    // Here FIND_TYPE_ID goes under "faxian_id" and FIND_AD_VALUE under
                    // "shpo_productid". In the other branches, "faxian_id" carries FIND_AD_VALUE.
                    ctx.startActivity(new Intent(ctx,ShopDetailActivity.class).putExtra("faxian_id",  bannerBean.getFIND_TYPE_ID()).putExtra("shpo_productid", bannerBean.getFIND_AD_VALUE()));
                }else if("9".equals( bannerBean.getFIND_AD_TYPE())){
                    ctx.startActivity(new Intent(ctx,HabitKnowledgeActivity.class).putExtra("type", 4).putExtra("format", bannerBean.getFIND_TYPE_ID()).putExtra("faxian_id",  bannerBean.getFIND_AD_VALUE()));
                }else if("10".equals( bannerBean.getFIND_AD_TYPE())){
                    // Unlike codes 4 and 9, code 10 sends no "format" extra.
                    ctx.startActivity(new Intent(ctx,HabitKnowledgeActivity.class).putExtra("type", 6).putExtra("faxian_id",  bannerBean.getFIND_AD_VALUE()));
                }
            }
        });

        return view;
    }
}
