/*
 * Payment choice screen for an album. The user picks either the album itself, paid through
 * PayUtil, or an optional physical book, sold through ShopDetailActivity. All data comes from the
 * AlbumDescBean passed as the "DATA" extra. initView fills both cards and links the two radio
 * buttons so that checking one unchecks the other, and the bottom price line follows the choice.
 * startBuy subscribes to EventBus before buying; event() and onDestroy unsubscribe, and a PayInfo
 * with result code 1 closes the screen.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.activity.BaseActivity;
import com.zenvitia.habit.bean.AlbumDescBean;
import com.zenvitia.habit.pay.PayUtil;
import com.zenvitia.habit.util.ChannelUtil;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.StrUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 视屏绘本支付界面
 */
public class VideoPictureBookPayActivity extends BaseActivity {
    @BindView(R.id.iv_video_pay_fee_video_bg)
    ImageView ivVideoPayFeeVideoBg;
    @BindView(R.id.tv_video_pay_fee_video_title)
    TextView tvVideoPayFeeVideoTitle;
    @BindView(R.id.tv_video_pay_fee_video_desc)
    TextView tvVideoPayFeeVideoDesc;
    @BindView(R.id.tv_video_pay_fee_video_count)
    TextView tvVideoPayFeeVideoCount;
    @BindView(R.id.tv_video_pay_fee_video_price)
    TextView tvVideoPayFeeVideoPrice;
    @BindView(R.id.rb_video_pay_fee_video)
    RadioButton rbVideoPayFeeVideo;
    @BindView(R.id.ll_video_pay_fee_video)
    LinearLayout llVideoPayFeeVideo;
    @BindView(R.id.iv_video_pay_fee_book_bg)
    ImageView ivVideoPayFeeBookBg;
    @BindView(R.id.tv_video_pay_fee_book_title)
    TextView tvVideoPayFeeBookTitle;
    @BindView(R.id.tv_video_tag)
    TextView tvVideoTag;
    @BindView(R.id.tv_video_pay_fee_book_price)
    TextView tvVideoPayFeeBookPrice;
    @BindView(R.id.tv_video_pay_fee_book_sell_count)
    TextView tvVideoPayFeeBookSellCount;
    @BindView(R.id.rb_video_pay_fee_book)
    RadioButton rbVideoPayFeeBook;
    @BindView(R.id.ll_video_pay_fee_book)
    LinearLayout llVideoPayFeeBook;
    @BindView(R.id.ll_video_capter_introduction)
    LinearLayout llVideoCapterIntroduction;
    @BindView(R.id.tv_video_chapter_count)
    TextView tvVideoChapterCount;
    @BindView(R.id.btn_video_bottom)
    Button btnVideoBottom;
    @BindView(R.id.ll_book)
    LinearLayout ll_book;


    private String albumId;
    /**
     * Null when the album has no physical book. In that case the book card is hidden and the book
     * radio listener returns early.
     */
    private AlbumDescBean.GOODBean good;
    /**
     * Formatted album price chosen by channel in initView; it is shown on the card and passed as
     * the amount when paying.
     */
    private String pictureBookPrice;
    private AlbumDescBean albumDescBean;
    /**
     * Formatted book price; only set when good is present.
     */
    private String bookPrice;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_video_picture_book_pay;
    }


    @Override
    protected void initView() {
        setTitle("立即付费");
        // With no "DATA" extra the method returns before wiring the listeners or filling any view.
        albumDescBean = (AlbumDescBean) getIntent().getSerializableExtra("DATA");
        if (albumDescBean == null) {
            return;
        }
        albumId = albumDescBean.getALBUM_ID();
        // Each listener unchecks the other, and setChecked only calls a listener when the state
        // really changes, so the pair settles after one round trip. For example, checking the book
        // first fires this listener with false, which writes the album price. Control then returns
        // to the book listener, which overwrites it with the book price. The text written last is
        // the price of the option just checked.
        rbVideoPayFeeVideo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttons, boolean checked) {
                rbVideoPayFeeBook.setChecked(!checked);
                tvVideoChapterCount.setText(String.format("%s元", pictureBookPrice));
            }
        });
        rbVideoPayFeeBook.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttons, boolean checked) {
                // Without a book there is nothing to switch between, so the album button is left
                // as it is.
                if(good == null){
                    return;
                }
                rbVideoPayFeeVideo.setChecked(!checked);
                tvVideoChapterCount.setText(String.format("%s元", bookPrice));
            }
        });

        //绘本专辑
        GlideUtils.loadingImgRound(mActivity, albumDescBean.getALBUM_PIC(), ivVideoPayFeeVideoBg, 3,R.drawable.ic_default_bg);
        tvVideoPayFeeVideoTitle.setText(albumDescBean.getALBUM_NAME());
        tvVideoPayFeeVideoDesc.setText(albumDescBean.getALBUM_REMARK());
        String countText = String.format("已开课%s节 | 共%s节", albumDescBean.getALBUM_OPEN_NUM(), albumDescBean.getALBUM_CHAPTER_NUM());
        tvVideoPayFeeVideoCount.setText(countText);
        // Huawei channel builds show and charge the album's separate Huawei price.
        if(ChannelUtil.isHuaWei()){
            pictureBookPrice = StrUtil.formatPrice(albumDescBean.getALBUM_HUAWEI_PRICE());
        }else{
            pictureBookPrice = StrUtil.formatPrice(albumDescBean.getALBUM_PRICE());
        }
        tvVideoPayFeeVideoPrice.setText(String.format("￥%s", pictureBookPrice));
        // Before any selection change, the bottom line shows the album price.
        tvVideoChapterCount.setText(String.format("%s元", pictureBookPrice));

        //实体书
        good = albumDescBean.getGOOD();
        if (good == null) {
            ll_book.setVisibility(View.GONE);
        }else{
            ll_book.setVisibility(View.VISIBLE);
            GlideUtils.loadingImgRound(mActivity, good.getPRODUCT_PIC(), ivVideoPayFeeBookBg, 3,R.drawable.ic_default_bg);
            tvVideoPayFeeBookTitle.setText(good.getPRODUCT_NAME());
            String maxIntegral = good.getPRODUCT_MAX_INTEGRAL();
            // The tag is hidden when the max integral is empty or numerically zero, such as "0" or
            // "0.00"; "50" shows 可用50习惯币. A non-numeric value makes parseDouble throw
            // NumberFormatException.
            if (TextUtils.isEmpty(maxIntegral) || Double.parseDouble(maxIntegral) == 0) {
                tvVideoTag.setVisibility(View.GONE);
            } else {
                tvVideoTag.setVisibility(View.VISIBLE);
                tvVideoTag.setText(String.format("可用%s习惯币", maxIntegral));
            }
            bookPrice = StrUtil.formatPrice(good.getPRODUCT_MONEY());
            tvVideoPayFeeBookPrice.setText(String.format("￥%s", bookPrice));
            tvVideoPayFeeBookSellCount.setText(String.format("月销%s笔", good.getPRODUCT_SALES_VOLUMN()));
        }
    }

    @Override
    protected void loadData() {

    }



    /**
     * The two card layouts are listed but fall to default, so only the bottom button does
     * anything.
     */
    @OnClick({R.id.btn_video_bottom, R.id.ll_video_pay_fee_video, R.id.ll_video_pay_fee_book})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_video_bottom:
                startBuy();
                break;
            default:
                break;
        }
    }

    private void startBuy() {
        // Guarded because EventBus throws when the same subscriber registers twice, which a
        // repeated tap would otherwise cause.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // With the book checked, the product id goes to the shop detail page under the key
        // "shpo_productid". The subscription made above still stays until an event arrives or
        // onDestroy runs.
        if (rbVideoPayFeeBook.isChecked()) {  //购买实体书
            Intent intent = new Intent(mActivity, ShopDetailActivity.class);
            intent.putExtra("shpo_productid", good.getPRODUCT_ID());
            startActivity(intent);
        } else {    //购买电子资费
            // The album price, album name and albumId are passed with fixed values in PayInfo, and
            // PayUtil.startPay runs the payment from this activity.
            PayUtil.PayInfo info = new PayUtil.PayInfo(true, -4, "8", "0", pictureBookPrice, albumDescBean.getALBUM_NAME(),albumId);
            new PayUtil().startPay(mActivity, info);
        }

    }

    @Subscribe
    public void event(PayUtil.PayInfo info) {
        // Unsubscribes on the first PayInfo whatever its result. Any code other than 1 leaves the
        // screen open, and a later startBuy registers again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (info == null) return;
        if (info.getPAYRESULT_CODE() == 1) {
            //支付结束关闭
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers leaving the screen while still subscribed and waiting for a payment event.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
