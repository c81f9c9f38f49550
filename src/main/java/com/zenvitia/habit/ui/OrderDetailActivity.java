/*
 * Shows the details of one order. loadData takes the order id from the launching intent and sends
 * it, with the current user id, through RSAHandler to the orderDesc endpoint. On success, setData
 * fills the bound views from the returned bean. On failure, the error text is shown as a toast.
 * The fields are filled by the matching generated binding class, so they must be bound before the
 * response arrives. That class also routes back and phone clicks to onClick.
 */
package com.zenvitia.habit.ui;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.add.util.SystemUtil;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.OrderInfoDetailBean;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.pay.PayUtil;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.ChannelUtil;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.StrUtil;

import java.util.HashMap;

import retrofit2.Response;

public class OrderDetailActivity extends BaseActivity {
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
    @BindView(R.id.to_right)
    View to_right;
    @BindView(R.id.order_name)
    TextView order_name;
    @BindView(R.id.order_phone)
    TextView order_phone;
    @BindView(R.id.order_address)
    TextView order_address;
    @BindView(R.id.shop_pic)
    ImageView shop_pic;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.shop_name1)
    TextView shop_name1;
    @BindView(R.id.shop_name2)
    TextView shop_name2;
    @BindView(R.id.shop_price)
    TextView shop_price;
    @BindView(R.id.shop_EXPRESS_MONEY)
    TextView shop_EXPRESS_MONEY;
    @BindView(R.id.shop_jifen)
    TextView shop_jifen;
    @BindView(R.id.shop_fs)
    TextView shop_fs;
    @BindView(R.id.shop_money)
    TextView shop_money;
    @BindView(R.id.order_state)
    TextView order_state;
    @BindView(R.id.shop_phone)
    View shop_phone;
    @BindView(R.id.order_wl)
    TextView order_wl;
    @BindView(R.id.order_bh)
    TextView order_bh;
    @BindView(R.id.line_wl)
    View line_wl;
    @BindView(R.id.addressline)
    LinearLayout addressline;
    @BindView(R.id.tv_goods_gift) TextView tvGoodsGift;//送
    @BindView(R.id.shop_no) TextView shopNo;//订单编号
    @BindView(R.id.shop_time) TextView shopTime;//下单时间
    /**
     * Read from the "orderId" intent extra; if the extra is missing this stays null.
     */
    private String orderId;
    private Api req;
    private OrderInfoDetailBean orderInfoDescBean;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_orderdetail);
    }

    @Override
    protected void loadData() {
        // The result fills the retained req field, which is used straight away for the request
        // below.
        orderId = getIntent().getStringExtra("orderId");
        req = RetrofitManager.getInstance();
        HashMap map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID + "");
        // Appending "" turns a missing extra into the text "null" rather than a null map value.
        map.put("ORDER_ID", orderId + "");
        // The map is passed through RSAHandler before sending; the callback's onSuc or onFail then
        // decides whether setData runs.
        req.orderDesc(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<OrderInfoDetailBean>>() {
            @Override
            public void onSuc(Response<BaseEntity<OrderInfoDetailBean>> response) {
                // setData reads the bean at once without a null check, so this path expects a body
                // whose data is present.
                orderInfoDescBean = response.body().getData();
                setData(orderInfoDescBean);
            }

            @Override
            public void onFail(String s) {
                showToast(s);
            }
        });

    }

    /**
     * Values pass through StrUtil helpers before display, and amounts use String.format with the
     * default locale, so the decimal separator can differ by device.
     */
    private void setData(OrderInfoDetailBean orderInfoDescBean) {
        String orderStatus = orderInfoDescBean.getORDER_STATUS();
        // INVISIBLE rather than GONE keeps the arrow's space in the layout.
        to_right.setVisibility(View.INVISIBLE);
        order_name.setText("收货人:" + StrUtil.nullToStr(orderInfoDescBean.getUSER_NAME()));
        order_phone.setText(StrUtil.nullToStr(orderInfoDescBean.getUSER_PHONE()));
        order_address.setText("收货地址:" + StrUtil.nullToStr(orderInfoDescBean.getUSER_ADDRESS()));
        GlideUtils.loadNetImage(OrderDetailActivity.this,orderInfoDescBean.getPRODUCT_PIC(),R.drawable.img_defalte_images,shop_pic);
        shop_name.setText(StrUtil.nullToStr(orderInfoDescBean.getPRODUCT_NAME()));
        // For a unit price of 12.5 this reads "¥ 12.50/件".
        shop_name1.setText("¥ " + String.format("%.2f", StrUtil.nullToDouble(orderInfoDescBean.getPRODUCT_MONEY())) + "/件");
        shop_name2.setText("数量：×" + StrUtil.nullToInt(orderInfoDescBean.getORDER_GOOD_NUM()));
        // This line shows the computed subtotal, not ORDER_MONEY: price 12.5 × quantity 3 gives
        // 37.5, shown as "37.50元".
        shop_price.setText(String.format("%.2f",StrUtil.nullToDouble(orderInfoDescBean.getPRODUCT_MONEY()) * StrUtil.nullToInt(orderInfoDescBean.getORDER_GOOD_NUM())) + "元");
        shop_EXPRESS_MONEY.setText(String.format("%.2f",StrUtil.nullToDouble(orderInfoDescBean.getEXPRESS_MONEY())) + "元");
        // The points value is parsed as an int and divided by 100 with integer division: 250 shows
        // "-2元" and 99 shows "-0元". Text that is not a whole number makes parseInt throw
        // NumberFormatException.
        String orderInteger = orderInfoDescBean.getORDER_INTEGRAL();
        if (!TextUtils.isEmpty(orderInteger)){
            int money = Integer.parseInt(orderInteger);
            shop_jifen.setText("-" + money / 100 + "元");
        } else {
            shop_jifen.setText("-0元");
        }
        // The raw pay-type value is turned into display text by PayUtil.
        shop_fs.setText(PayUtil.parsePayType(orderInfoDescBean.getORDER_PAY_TYPE()));
        shop_money.setText(String.format("%.2f",StrUtil.nullToDouble(orderInfoDescBean.getORDER_MONEY())) + "元");
        shopNo.setText("订单编号：" + StrUtil.nullToStr(orderInfoDescBean.getORDER_NO()));
        shopTime.setText("下单时间：" + StrUtil.nullToStr(orderInfoDescBean.getSHOW_TIME()));
        // The gift line appears only when an album id is present. The price comes from the
        // Huawei-specific field on that channel. When there is no album id, the view keeps the
        // visibility set in the layout.
        if (!TextUtils.isEmpty(orderInfoDescBean.getALBUM_ID())){
            tvGoodsGift.setVisibility(View.VISIBLE);
            String tvStr = "赠送：价值"
                    + (ChannelUtil.isHuaWei() ? orderInfoDescBean.getALBUM_HUAWEI_PRICE() : orderInfoDescBean.getALBUM_PRICE()) +
                    "元《" + orderInfoDescBean.getALBUM_NAME() + "》视频一套";
            tvGoodsGift.setText(tvStr);
        }
        // Status codes are compared as strings: "3" is awaiting shipment, and "6" and "7" both
        // show the courier name and tracking number. Any other value, including null, falls to the
        // last branch, which hides the courier and clears both texts.
        if ("3".equals(orderStatus)) {
            order_state.setText("待发货");
            order_state.setBackgroundResource(R.drawable.text_shape_ffa64c);
            order_wl.setVisibility(View.GONE);
            order_bh.setText("下单成功，等待发货！");
        } else if ("6".equals(orderStatus)) {
            order_state.setText("已发货");
            order_state.setBackgroundResource(R.drawable.text_shape_3fd658);
            order_wl.setVisibility(View.VISIBLE);
            order_wl.setText(StrUtil.nullToStr(orderInfoDescBean.getORDER_EXPRESS_NAME()));
            order_bh.setText("单号:" + StrUtil.nullToStr(orderInfoDescBean.getORDER_EXPRESS_NO()));
        } else if ("7".equals(orderStatus)) {
            order_state.setText("已完成");
            order_state.setBackgroundResource(R.drawable.text_shape_fffefe);
            order_wl.setVisibility(View.VISIBLE);
            order_wl.setText(StrUtil.nullToStr(orderInfoDescBean.getORDER_EXPRESS_NAME()));
            order_bh.setText("单号:" + StrUtil.nullToStr(orderInfoDescBean.getORDER_EXPRESS_NO()));
        } else {
            order_wl.setVisibility(View.GONE);
            order_bh.setText("");
            order_state.setText("");
            order_state.setBackgroundResource(R.drawable.text_bg_808080);
        }
    }

    @Override
    protected void initView() {
        // Sets the fixed title and hides the right-hand toolbar icon, which this screen does not
        // use.
        tvTitle.setText("订单详情");
        ivRight.setVisibility(View.GONE);
    }

    /**
     * The listed ids are the views the binding class hooks up. The switch on the view id picks the
     * action.
     */
    @OnClick({R.id.iv_back,R.id.shop_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.shop_phone:
                // Asks SystemUtil to call the service number using the activity instance held by
                // BaseActivity.
                SystemUtil.callServicePhone(mActivity);
                break;
        }
    }
}
