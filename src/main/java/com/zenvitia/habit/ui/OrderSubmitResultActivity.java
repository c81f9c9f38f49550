/*
 * Shows a payment-success receipt built entirely from Intent extras. initView reads the order
 * number, name, quantity, date, amount and pay method, and writes each into a labelled TextView;
 * the pay method code goes through PayUtil.parsePayType first. When both an album id and an album
 * name are supplied, a gift row appears that opens the album through VideoStudyUtil. Tapping the
 * result text opens OrderDetailActivity with the stored order id; every exit path finishes this
 * screen, and a non-empty integral extra triggers a points dialog.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.pay.PayUtil;
import com.zenvitia.habit.util.DialogUtil;
import com.zenvitia.habit.util.DisPlayUtils;
import com.zenvitia.habit.util.StrUtil;
import com.zenvitia.habit.util.VideoStudyUtil;

public class OrderSubmitResultActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_orderId)
    TextView tv_orderId;
    @BindView(R.id.tv_orderNmae)
    TextView tv_orderNmae;
    @BindView(R.id.tv_orderNumber)
    TextView tv_orderNumber;
    @BindView(R.id.tv_orderDate)
    TextView tv_orderDate;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.tv_orderMoney)
    TextView tvOrderMoney;
    @BindView(R.id.tv_orderVideo)
    TextView tvOrderVideo;
    @BindView(R.id.tv_orderPayWay)
    TextView tvOrderPayWay;


    /**
     * Read from the "OrderId" extra in initView and forwarded as the "orderId" extra when the
     * result text is tapped; null if the launching Intent lacks that extra.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_ordersubmit_result);
    }

    /**
     * No network load here: everything shown comes from the launching Intent.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {

        tvTitle.setText("支付成功");
        ivRight.setVisibility(View.GONE);

        final Intent intent = getIntent();
        orderId = intent.getStringExtra("OrderId");
        // Labels and units are fixed text; each value comes straight from its extra, passed
        // through StrUtil.nullToStr before concatenation.
        tv_orderId.setText("订单编号：" +
                StrUtil.nullToStr(intent.getStringExtra("orderNo")));
        tv_orderNmae.setText("商品名称：" + StrUtil.nullToStr(intent.getStringExtra("orderName")));
        tv_orderNumber.setText("商品数量：" +
                StrUtil.nullToStr(intent.getStringExtra("orderNumber")) + "件");
        tv_orderDate.setText("交易日期：" + StrUtil.nullToStr(intent.getStringExtra("orderTime")));

        tvOrderMoney.setText("实付金额：" + StrUtil.nullToStr(intent.getStringExtra("PRODUCT_MONEY")) + "元");

        String pay_method = intent.getStringExtra("PAY_METHOD");
        // The raw PAY_METHOD code is not displayed directly; PayUtil.parsePayType turns it into
        // the text after the label.
        tvOrderPayWay.setText("付款方式：" + PayUtil.parsePayType(pay_method));

        final String albumId = intent.getStringExtra("albumId");
        final String albumName = intent.getStringExtra("albumName");
        final String albumType = intent.getStringExtra("albumType");

        // Visibility is toggled on the row that contains the gift text rather than on the TextView
        // itself, and that same row is the click target below.
        View parent = (View) tvOrderVideo.getParent();
        // Both id and name must be non-empty for the gift row to appear; for example, an albumId
        // with an empty albumName still hides it.
        if (TextUtils.isEmpty(albumId) || TextUtils.isEmpty(albumName)) {
            DisPlayUtils.setViewGone(parent);
        } else {
            tvOrderVideo.setText("赠送：" + albumName);
            DisPlayUtils.setViewVisible(parent);
        }
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // albumType and albumId are final locals captured by this listener; finishing
                // after navigating keeps back from returning to the receipt.
                VideoStudyUtil.onVideoClick(mActivity, albumType, albumId);
                finish();
            }
        });

        tv_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), OrderDetailActivity.class)
                        .putExtra("orderId", orderId));
                finish();
            }
        });

        // Only a non-empty integral string opens the points dialog, which is shown through the
        // support fragment manager.
        String integral = intent.getStringExtra("integral");
        if (!TextUtils.isEmpty(integral)) {
            DialogUtil.showJF(integral, getSupportFragmentManager());
        }

    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
