/*
 * Product detail screen. loadData sends the id taken from the intent to goodsDesc, and showGoods
 * fills the texts and the description web view from the reply. The picture pager reads the shared
 * pics list through PicAdapter. Buying hands the same id to OrderSubmitActivity.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.ShopDescBean;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.StrUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商品详情 of the product "shpo_productid" (the key is spelled so by every caller): pictures,
 * price, postage, sales and the HTML description. "立即购买" goes on to the order screen.
 */
public class ShopDetailActivity extends BaseActivity {
    private TextView tvTitle;
    private ViewPager vpShopDetailPic;
    private TextView tvShopDetailName;
    private TextView tvShopDetailPrice;
    private TextView tvShopDetailExpress;
    private TextView tvShopDetailSales;
    private WebView wvShopDetail;

    private String productId;
    /**
     * Owned by the activity and read by PicAdapter. showGoods refills it in place and then calls
     * notifyDataSetChanged.
     */
    private List<String> pics = new ArrayList<>();

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_shop_detail);
    }

    @Override
    protected void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        vpShopDetailPic = (ViewPager) findViewById(R.id.vp_shop_detail_pic);
        tvShopDetailName = (TextView) findViewById(R.id.tv_shop_detail_name);
        tvShopDetailPrice = (TextView) findViewById(R.id.tv_shop_detail_price);
        tvShopDetailExpress = (TextView) findViewById(R.id.tv_shop_detail_express);
        tvShopDetailSales = (TextView) findViewById(R.id.tv_shop_detail_sales);
        wvShopDetail = (WebView) findViewById(R.id.wv_shop_detail);
        tvTitle.setText("商品详情");
        hideImageRight();
        // Null when the caller sent no extra. In that case buy() returns without starting
        // anything.
        productId = getIntent().getStringExtra("shpo_productid");
        // The adapter starts with an empty list, so no pages exist until the reply arrives.
        vpShopDetailPic.setAdapter(new PicAdapter());
        findViewById(R.id.tv_shop_detail_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy();
            }
        });
    }

    @Override
    protected void loadData() {
        Map<String, Object> map = RetrofitManager.getHashMap();
        map.put("PRODUCT_ID", productId);
        map.put("USER_ID", AppConstant.USER_ID);
        RetrofitManager.getInstance().goodsDesc(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<ShopDescBean>>() {
            @Override
            protected void onSuccess(BaseEntity<ShopDescBean> response) {
                showGoods(response.getData());
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }

    private void showGoods(ShopDescBean bean) {
        // A reply without data leaves every view untouched.
        if (bean == null) {
            return;
        }
        pics.clear();
        if (bean.getPRODUCT_PIC() != null) {
            pics.addAll(bean.getPRODUCT_PIC());
        }
        // The page count goes from 0 to the number of picture URLs, so the pager now builds its
        // pages.
        vpShopDetailPic.getAdapter().notifyDataSetChanged();
        tvShopDetailName.setText(StrUtil.nullToStr(bean.getPRODUCT_NAME()));
        // formatPrice's result sits between the currency sign and the unit; for example, a result
        // of "12.00" shows "¥ 12.00 元/件".
        tvShopDetailPrice.setText(String.format("¥ %s 元/件", StrUtil.formatPrice(bean.getPRODUCT_MONEY())));
        tvShopDetailExpress.setText(String.format("邮费：%s 元", StrUtil.formatPrice(bean.getEXPRESS_MONEY())));
        tvShopDetailSales.setText(String.format("已售 %s 件", StrUtil.nullToInt(bean.getPRODUCT_SALES_VOLUMN())));
        if (!TextUtils.isEmpty(bean.getPRODUCT_DETAIL())) {
            // With a null base URL, relative links and images in the HTML resolve against
            // about:blank. An empty detail leaves the web view blank.
            wvShopDetail.loadDataWithBaseURL(null, bean.getPRODUCT_DETAIL(), "text/html", "utf-8", null);
        }
    }

    private void buy() {
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        // The product id travels under "DATA", not under the key this screen was opened with.
        startActivity(new Intent(this, OrderSubmitActivity.class).putExtra("DATA", productId));
    }

    /**
     * Creates one full-size, centre-cropped ImageView per picture URL when the pager asks for it,
     * and removes it when the pager drops that page.
     */
    private class PicAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pics.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is the ImageView itself, so the object returned by instantiateItem is
            // matched by identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ShopDetailActivity.this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtils.loadNetImage(ShopDetailActivity.this, pics.get(position), R.drawable.img_defalte_images, imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
