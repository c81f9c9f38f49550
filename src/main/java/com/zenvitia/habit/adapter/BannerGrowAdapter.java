/*
 * Turns each banner model into a full-width ImageView 163 dp tall that shows the banner picture
 * and, when tapped, opens a screen chosen by the banner's FIND_AD_TYPE. The banner library calls
 * getView for each item and passes the item as model, which must be a BannerBean or the cast
 * throws. Every view, image load and launched Intent uses the Context given to the constructor,
 * not the context argument of getView. FIND_AD_VALUE is forwarded in every branch that launches a
 * screen, and FIND_TYPE_ID in some of them.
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

public class BannerGrowAdapter implements LBaseAdapter{
     /**
      * Context captured at construction; it is used for view creation, image loading and
      * startActivity in place of the context passed to getView.
      */
     private Context ctx;
    public BannerGrowAdapter(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public View getView(LMBanners banner, Context context, final int position, Object model) {
        ImageView imageView = new ImageView(ctx);
        // DensityUtil.dip2px turns 163 dp into pixels for the current screen density, so the
        // banner height stays fixed while the width fills the parent.
        ViewGroup.LayoutParams lp=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,DensityUtil.dip2px(ctx,163));
        imageView.setLayoutParams(lp);
        // FIT_XY stretches the picture to the view bounds without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Captured as final so the click listener can read it later, when the banner is tapped.
        final BannerBean bannerBean= (BannerBean) model;
        GlideUtils.loadingImgRound(ctx,bannerBean.getFIND_AD_PIC(),imageView,3,R.drawable.shop_default_img);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each type is compared with the literal first, so a null FIND_AD_TYPE matches no
                // branch; type "1", null and any value outside "2" to "10" leave the tap with no
                // effect.
                if ("1".equals(bannerBean.getFIND_AD_TYPE())) {
                    // 类型1不跳转
                }
                else if ("2".equals(bannerBean.getFIND_AD_TYPE())) {
                    // Types 2 and 3 open the same web screen and differ only in the "type" extra,
                    // 0 for type 2 and 1 for type 3, with FIND_AD_VALUE sent as "data".
                    ctx.startActivity(new Intent(ctx,WebViewContentActivity.class).putExtra("type",0).putExtra("data",bannerBean.getFIND_AD_VALUE()));
                } else if ("3".equals(bannerBean.getFIND_AD_TYPE())) {
                    ctx.startActivity(new Intent(ctx,WebViewContentActivity.class).putExtra("type",1).putExtra("data",bannerBean.getFIND_AD_VALUE()));
                } else if ("4".equals(bannerBean.getFIND_AD_TYPE())) {
                    // Types 4, 9 and 10 all open HabitKnowledgeActivity and differ in the "type"
                    // extra (1, 4 and 6); type 10 sends no "format".
                    ctx.startActivity(new Intent(ctx, HabitKnowledgeActivity.class).putExtra("type", 1).putExtra("format", bannerBean.getFIND_TYPE_ID()).putExtra("faxian_id", bannerBean.getFIND_AD_VALUE()));
                } else if ("5".equals(bannerBean.getFIND_AD_TYPE())) {
                    //ACTIVITY_TYPE 1.活动 其他.挑战
                    if ("1".equals(bannerBean.getACTIVITY_TYPE())) {
                        // ACTIVITY_TYPE "1" opens the campaign screen; any other value, null
                        // included, opens the challenge screen, both with FIND_AD_VALUE under
                        // "activity_id".
                        Intent intent=new Intent(ctx, CampaignActivity.class);
                        intent.putExtra("activity_id",bannerBean.getFIND_AD_VALUE());
                        ctx.startActivity(intent);
                    } else {
                        //挑战id
                        Intent intent = new Intent(ctx, ChallActivity.class);
                        intent.putExtra("activity_id", bannerBean.getFIND_AD_VALUE());
                        ctx.startActivity(intent);
                    }
                } else if ("6".equals(bannerBean.getFIND_AD_TYPE())) {
                    ctx.startActivity(new Intent(ctx, HabitVideoActivity.class).putExtra("format", bannerBean.getFIND_TYPE_ID()).putExtra("faxian_id", bannerBean.getFIND_AD_VALUE()));
                } else if ("7".equals(bannerBean.getFIND_AD_TYPE())) {
                    ctx.startActivity(new Intent(ctx, HabitSpecialActivity.class).putExtra("format", bannerBean.getFIND_TYPE_ID()).putExtra("faxian_id", bannerBean.getFIND_AD_VALUE()));
                } else if ("8".equals(bannerBean.getFIND_AD_TYPE())) {
                    // Type 8 puts FIND_TYPE_ID under "faxian_id" and FIND_AD_VALUE under
                    // "shpo_productid", a different key mapping from the other branches; the key
                    // names are kept exactly as spelled here.
                    ctx.startActivity(new Intent(ctx, ShopDetailActivity.class).putExtra("faxian_id", bannerBean.getFIND_TYPE_ID()).putExtra("shpo_productid", bannerBean.getFIND_AD_VALUE()));
                } else if ("9".equals(bannerBean.getFIND_AD_TYPE())) {
                    ctx.startActivity(new Intent(ctx, HabitKnowledgeActivity.class).putExtra("type", 4).putExtra("format", bannerBean.getFIND_TYPE_ID())
                            .putExtra("faxian_id", bannerBean.getFIND_AD_VALUE()));
                } else if ("10".equals(bannerBean.getFIND_AD_TYPE())) {
                    ctx.startActivity(new Intent(ctx, HabitKnowledgeActivity.class).putExtra("type", 6).putExtra("faxian_id", bannerBean.getFIND_AD_VALUE()));
                }
            }
        });
        return imageView;
    }
}
