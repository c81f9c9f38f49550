/*
 * Shows the introduction tab of a video course, using an album bean passed in the arguments under
 * "DATA". The bean supplies HTML for the WebView and an optional linked product card.
 * initFindViewById reads the bean, then initData renders it and caches its product in good. The
 * card's click handler reads good to open the shop detail screen for that product, and
 * setShowBottomView lets the host toggle the bottom button.
 */
package com.zenvitia.habit.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.AlbumDescBean;
import com.zenvitia.habit.ui.ShopDetailActivity;
import com.zenvitia.habit.util.DisPlayUtils;
import com.zenvitia.habit.util.GlideUtils;

//课程介绍
public class VideoCourseIntroductionFragment extends BaseFragment {
    @BindView(R.id.iv_picture_book_goods_picture)
    ImageView ivPictureBookGoodsPicture;
    @BindView(R.id.tv_picture_book_goods_sell_count)
    TextView tvPictureBookGoodsSellCount;
    @BindView(R.id.rv_picture_book_goods_picture)
    RelativeLayout rvPictureBookGoodsPicture;
    @BindView(R.id.tv_picture_book_goods_desc)
    TextView tv_picture_book_goods_desc;
    @BindView(R.id.rl_picture_book_goods)
    RelativeLayout rlPictureBookGoods;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.btn_video_bottomf)
    Button btn_video_bottom;
    /**
     * Read from the arguments in initFindViewById; when it is null, initData renders nothing and
     * card clicks return early.
     */
    private AlbumDescBean albumDescBean;
    /**
     * Assigned only in initData, so the click handler sees the product only after initData has run
     * with a non-null bean.
     */
    private AlbumDescBean.GOODBean good;

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.rl_picture_book_goods)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_picture_book_goods:
                if (albumDescBean == null) {
                    return;
                }
                Intent intent = new Intent(mActivity, ShopDetailActivity.class);
                // Intent extras are matched by exact key string, so this spelling must stay as it
                // is for the receiving screen to find the id.
                intent.putExtra("shpo_productid", good.getPRODUCT_ID());
                startActivity(intent);
                break;
        }
    }

    @Override
    public View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_layout_video_course_introduction, null);
    }

    @Override
    protected void initFindViewById(View view) {
        Bundle bundle = getArguments();
        // Throws if the fragment was created without arguments, and the cast fails if "DATA" holds
        // some other Serializable type.
        albumDescBean = (AlbumDescBean) bundle.getSerializable("DATA");
        rlPictureBookGoods.setBackgroundResource(R.drawable.shape_app_color_radius3);
    }

    @Override
    protected void initData() {
        if (albumDescBean == null) {
            return;
        }

        webView.setFocusable(false);
        // The HTML is passed as plain text, not base64, and read as UTF-8.
        webView.loadDataWithBaseURL(null, albumDescBean.getALBUM_DETAIL(), "text/html", "UTF-8", null);
        good = albumDescBean.getGOOD();
        // A bean without a product hides the whole card instead of showing empty fields.
        if (good == null) {
            DisPlayUtils.setViewGone(rlPictureBookGoods);
        } else {
            DisPlayUtils.setViewVisible(rlPictureBookGoods);
            GlideUtils.loadingImgRound(mActivity, good.getPRODUCT_PIC(), ivPictureBookGoodsPicture, 3, R.drawable.ic_default_bg);
            tv_picture_book_goods_desc.setText(good.getPRODUCT_NAME());
            String product_SALES_VOLUMN = good.getPRODUCT_SALES_VOLUMN();
            // An empty or "0" sales value hides the count; for example "25" shows as "    销量25
            // " with the padding spaces kept.
            if (TextUtils.isEmpty(product_SALES_VOLUMN) || "0".equals(product_SALES_VOLUMN)) {
                tvPictureBookGoodsSellCount.setVisibility(View.GONE);
            } else {
                tvPictureBookGoodsSellCount.setText(String.format("    销量%s    ", product_SALES_VOLUMN));
            }
            DisPlayUtils.setViewVisible(rlPictureBookGoods);
        }
    }

    /**
     * btn_video_bottom is bound only once the view exists, so the host must call this after view
     * creation.
     */
    public void setShowBottomView(boolean isShow) {
        DisPlayUtils.setViewVisible(btn_video_bottom, isShow ? View.VISIBLE : View.GONE);
    }
}
