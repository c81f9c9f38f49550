/*
 * Shows the order confirmation screen for one product and hands the order to the pay screen.
 * initView reads the product id and starting quantity from the intent, and loadData then fetches
 * the product details. When they arrive, initData fills the address and product views and calls
 * setMoney, which recomputes the habit-coin deduction and the total payable. Quantity buttons, the
 * deduction switch and an address picked in AddressListActivity all update that shared state.
 * startPay packs it into a map for GoodsPayCenterActivity, and a PayInfo event with a success
 * code, received over EventBus, closes the screen.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.AddressInfoBean;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.ShopDescBean;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.pay.GoodsPayCenterActivity;
import com.zenvitia.habit.pay.PayUtil;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.ChannelUtil;
import com.zenvitia.habit.util.Constants;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.StrUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

/**
 * 订单确认
 */
public class OrderSubmitActivity extends BaseActivity {
    @BindView(R.id.addressline)
    View addressline;
    @BindView(R.id.order_name)
    TextView order_name;//收货人
    @BindView(R.id.order_phone)
    TextView order_phone;//收货人电话
    @BindView(R.id.order_address)
    TextView order_address;//收货地址
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_goods_confirm_count)
    TextView tv_goods_confirm_count;//商品数量
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.shop_name)
    TextView shop_name;//标题
    @BindView(R.id.shop_pic)
    ImageView shop_pic;
    @BindView(R.id.shop_name1)
    TextView shop_name1;
    @BindView(R.id.shop_price)
    TextView shop_price;//价格
    @BindView(R.id.shop_EXPRESS_MONEY)
    TextView shop_EXPRESS_MONEY;//邮费
    @BindView(R.id.switch1)
    Switch switch1;
    @BindView(R.id.value)
    TextView tvCount;
    @BindView(R.id.small)
    View small;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.jifenText)
    TextView tvJifen;
    @BindView(R.id.tv_goods_gift)
    TextView tv_goods_gift;
    @BindView(R.id.tv_actual_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_left)
    TextView tvLeft;

    /**
     * Quantity being ordered. It starts at 1, is replaced by the DATA_EXTRA1 extra (default 1),
     * and the minus button never lets it drop below 1.
     */
    public int orderNum = 1;
    private ShopDescBean shopDescBean;
    /**
     * productId comes from the DATA extra and must be set by initView before loadData sends it.
     */
    private String productId, orderTime, orderNo, orderId;
    private String integral;
    private Api req;
    /**
     * Total payable, rebuilt from scratch on every setMoney call and sent to the pay screen as a
     * formatted price.
     */
    private double allMoney = 0.00d;
    /**
     * Habit coins to deduct, always a whole number of hundreds. jifenMoney holds its money value.
     */
    private int jifen;
    private double jifenMoney;
    /**
     * Stays null until an address comes from the product response or from AddressListActivity, and
     * startPay refuses to continue while it is null.
     */
    private AddressInfoBean addressInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy, so event() only receives
        // PayInfo posts while this screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_ordersubmit);
    }

    @Override
    protected void loadData() {
        req = RetrofitManager.getInstance();
        HashMap<String, String> map = new HashMap<>();
        map.put("PRODUCT_ID", productId);
        map.put("USER_ID", AppConstant.USER_ID);
        // The request map goes through RSAHandler.handleRSA and is queued asynchronously. Nothing
        // on the screen is filled until onSuc runs.
        req.goodsDesc(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<ShopDescBean>>() {
            @Override
            public void onSuc(Response<BaseEntity<ShopDescBean>> response) {
                // The bean is kept in the field because setMoney and startPay read it later, long
                // after this callback.
                shopDescBean = response.body().getData();
                initData(shopDescBean);
            }

            @Override
            public void onFail(String err) {
                showToast(err);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("确认订单");
        ivRight.setVisibility(View.GONE);

        // The caller must supply extras: the DATA string is the product id, and DATA_EXTRA1 is an
        // optional quantity.
        Bundle bundle = getIntent().getExtras();
        productId = bundle.getString("DATA");
        orderNum = bundle.getInt("DATA_EXTRA1",1);

    }

    private void initData(ShopDescBean shopDescBean) {
        // A response with no data leaves shopDescBean null. Because the switch listener below is
        // never attached in that case, toggling cannot call setMoney with a null bean.
        if (shopDescBean == null) {
            showToast("参数错误");
            return;
        }


        switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setMoney();
            }
        });

        // A non-empty USER_ADDRESS_ID means the server already knows a default address, so it is
        // copied into addressInfoBean. Otherwise the field stays null and the user is prompted to
        // fill one in.
        if (!TextUtils.isEmpty(shopDescBean.getUSER_ADDRESS_ID())) {

            addressInfoBean = new AddressInfoBean();

            addressInfoBean.setPROVINCE(shopDescBean.getPROVINCE());
            addressInfoBean.setCITY(shopDescBean.getCITY());
            addressInfoBean.setAREA(shopDescBean.getAREA());
            addressInfoBean.setAREA_ID(shopDescBean.getAREA_ID());
            addressInfoBean.setUSER_NAME(shopDescBean.getUSER_NAME());
            addressInfoBean.setUSER_PHONE(shopDescBean.getUSER_PHONE());
            addressInfoBean.setUSER_ADDRESS_DETAIL(shopDescBean.getUSER_ADDRESS_DETAIL());

            order_address.setVisibility(View.VISIBLE);
            order_name.setText(String.format("收货人:%s", StrUtil.nullToStr(addressInfoBean.getUSER_NAME())));
            order_phone.setText(StrUtil.nullToStr(addressInfoBean.getUSER_PHONE()));
            order_address.setText(String.format("收货地址:%s%s%s%s", StrUtil.nullToStr(addressInfoBean.getPROVINCE()),
                    StrUtil.nullToStr(addressInfoBean.getCITY()), StrUtil.nullToStr(addressInfoBean.getAREA()),
                    StrUtil.nullToStr(addressInfoBean.getUSER_ADDRESS_DETAIL())));

        } else {
            order_address.setVisibility(View.GONE);
            order_phone.setText("");
            order_name.setText("请填写收货地址");
        }

        //加载图片资源
        if (shopDescBean.getPRODUCT_PIC() != null && shopDescBean.getPRODUCT_PIC().size() != 0) {
            GlideUtils.loadNetImage(this, shopDescBean.getPRODUCT_PIC().get(0),
                    R.drawable.img_defalte_images, shop_pic);
        } else {
            shop_pic.setImageResource(R.drawable.img_defalte_images);
        }

        shop_name.setText(StrUtil.nullToStr(shopDescBean.getPRODUCT_NAME()));
        shop_name1.setText(String.format("¥ %s 元/件", StrUtil.formatPrice(shopDescBean.getPRODUCT_MONEY())));
        tvCount.setText(String.valueOf(orderNum));
        tv_goods_confirm_count.setText(String.valueOf(orderNum));

        // Runs once here so the price, deduction and total lines are filled before any user
        // interaction.
        setMoney();
    }

    /**
     * Recomputes the deduction and the total. Example: 350 coins, CHANGE_INTEGRAL 120, PERCENT 1,
     * quantity 2 gives 240, which is under 350 and rounds down to 200. That is worth (200/100)*1 =
     * 2 yuan. A price of 10 and express fee of 5 give 25, or 23 with the switch on.
     */
    private void setMoney() {
        jifen = 0;
        jifenMoney = 0.00d;
        // Users with fewer than 100 coins get no deduction at all, and jifen stays 0.
        if (StrUtil.nullToInt(shopDescBean.getUSER_TOTAL_INTEGRAL()) >= 100) {
            double percent = StrUtil.nullToDouble(shopDescBean.getPERCENT());
            int changeIntegral = StrUtil.nullToInt(shopDescBean.getCHANGE_INTEGRAL());
            // A zero PERCENT disables the deduction, even though the user holds at least 100
            // coins.
            if (percent == 0) {
                jifen = 0;
                jifenMoney = 0.00d;
                tvJifen.setText("习惯币不足100，无法抵现");
            } else {
                // Coins scale with quantity but are capped at the user's total. With quantity 3 in
                // the example, 360 is capped to 350.
                jifen = changeIntegral * orderNum;
                //抵扣的积分大于拥有的积分，那么最多可以利用所有积分
                if (jifen >= StrUtil.nullToInt(shopDescBean.getUSER_TOTAL_INTEGRAL())) {
                    jifen = StrUtil.nullToInt(shopDescBean.getUSER_TOTAL_INTEGRAL());
                }

                // Integer division then multiplication rounds down to whole hundreds: 350 becomes
                // 300.
                jifen = jifen / 100;
                jifen = jifen * 100;

                // jifen/100 is integer division, which is exact here because jifen is already a
                // multiple of 100.
                jifenMoney = (jifen / 100) * percent;
                // The cast drops any fractional yuan from the shown amount, but allMoney subtracts
                // the full jifenMoney.
                tvJifen.setText("可用" + jifen + "习惯币抵现" + (int) jifenMoney + "元");
            }

        } else {
            tvJifen.setText("习惯币满百可抵现使用");
        }

        shop_price.setText(String.format("+%s 元", StrUtil.formatPrice(Double.valueOf(shopDescBean.getPRODUCT_MONEY()) * orderNum)));
        shop_EXPRESS_MONEY.setText(String.format("+%s 元", StrUtil.formatPrice(shopDescBean.getEXPRESS_MONEY())));

        //付款
        allMoney = (StrUtil.nullToDouble(shopDescBean.getPRODUCT_MONEY()) * orderNum)
                + StrUtil.nullToDouble(shopDescBean.getEXPRESS_MONEY());
        // The deduction is computed whatever the switch state, but it only reduces the total when
        // the switch is on.
        if (switch1.isChecked()) {
            allMoney -= jifenMoney;
        }
        // The gift line is only made visible here. Nothing in this method hides it again.
        if (!TextUtils.isEmpty(shopDescBean.getALBUM_ID())) {
            tv_goods_gift.setVisibility(View.VISIBLE);
            String giftString = "赠送：" + (ChannelUtil.isHuaWei() ? "价值" + shopDescBean.getALBUM_HUAWEI_PRICE()
                    : ("价值" + shopDescBean.getALBUM_PRICE()))
                    + "元《" + shopDescBean.getALBUM_NAME() + "》视频一套";
            tv_goods_gift.setText(giftString);
        }
        tvAllMoney.setText(String.format("%s元", StrUtil.formatPrice(allMoney)));
    }

    /**
     * Only these five views route clicks here, through the generated binding's listeners.
     */
    @OnClick({R.id.iv_back, R.id.addressline, R.id.big, R.id.small, R.id.ordersubmit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.addressline:
                Intent intent = new Intent(this, AddressListActivity.class);
                // Request code 100 is what onActivityResult checks to recognise the returned
                // address.
                startActivityForResult(intent, 100);
                break;
            case R.id.small:
                // Guards the lower bound even if the minus view is still clickable.
                if (orderNum == 1) {
                    showToast("至少需要购买一件哦");
                    return;
                }
                orderNum--;
                tvCount.setText(String.valueOf(orderNum));
                tv_goods_confirm_count.setText(String.valueOf(orderNum));
                // Disabling the minus view at quantity 1 stops further decrements. The plus branch
                // re-enables it once the quantity exceeds 1.
                if (orderNum == 1) {
                    small.setClickable(false);
                }

                setMoney();
                break;
            case R.id.big:
                orderNum++;
                tvCount.setText(String.valueOf(orderNum));
                tv_goods_confirm_count.setText(String.valueOf(orderNum));
                if (orderNum > 1) {
                    small.setClickable(true);
                }
                setMoney();
                break;
            case R.id.ordersubmit:
                startPay();
                break;
        }
    }

    /**
     * 开始支付
     */
    private void startPay() {
        if (addressInfoBean == null) {
            showToast("请选择收货地址");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("PRODUCT_NAME", shopDescBean.getPRODUCT_NAME() + "");
        map.put("PRODUCT_ID", shopDescBean.getPRODUCT_ID() + "");
        map.put("USER_ID", AppConstant.USER_ID + "");
        map.put("PRODUCT_NUM", orderNum + "");
        map.put("PRODUCT_MONEY", StrUtil.formatPrice(allMoney) + "");
        // Coins are only sent when the switch is on. IS_CHANGE carries the same choice as 1 for on
        // and 2 for off.
        map.put("PRODUCT_INTEGRAL", "" + (switch1.isChecked() ? jifen : 0));
        map.put("AREA_ID", addressInfoBean.getAREA_ID() + "");
        map.put("USER_NAME", addressInfoBean.getUSER_NAME() + "");
        map.put("USER_PHONE", addressInfoBean.getUSER_PHONE() + "");
        map.put("USER_ADDRESS_DETAIL", addressInfoBean.getUSER_ADDRESS_DETAIL() + "");
        map.put("IS_CHANGE", "" + (switch1.isChecked() ? 1 : 2));

        Intent intent = new Intent(mActivity, GoodsPayCenterActivity.class);
        intent.putExtra("DATA", map);
        // The album extras let the pay screen handle the gift video set alongside the goods.
        intent.putExtra("DATA_EXTRA1", shopDescBean.getALBUM_ID());
        intent.putExtra("DATA_EXTRA2", shopDescBean.getALBUM_NAME());
        intent.putExtra("DATA_EXTRA3", shopDescBean.getALBUM_TYPE());
        startActivity(intent);
    }

    @Subscribe
    public void event(PayUtil.PayInfo payInfo) {
        // Only result code 1 closes this screen. Any other code leaves it open so the user can
        // retry.
        if (payInfo != null && payInfo.getPAYRESULT_CODE() == 1) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current address unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 100) {
            Bundle b = data.getExtras();
            // Without extras, the previously chosen address is kept and redrawn.
            if (b != null) {
                addressInfoBean = (AddressInfoBean) b.getSerializable("Address");
            }

            if (addressInfoBean != null) {
                order_address.setVisibility(View.VISIBLE);
                order_name.setText(String.format("收货人:%s", StrUtil.nullToStr(addressInfoBean.getUSER_NAME())));
                order_phone.setText(StrUtil.nullToStr(addressInfoBean.getUSER_PHONE()));
                // The region part comes from Constants.getString here, not from the province, city
                // and area concatenation used in initData.
                order_address.setText(String.format("收货地址:%s%s",
                        Constants.getString(addressInfoBean),
                        StrUtil.nullToStr(addressInfoBean.getUSER_ADDRESS_DETAIL())));
            } else {
                order_name.setText("收货人:");
                order_phone.setText("");
                order_address.setText("收货地址:");
            }
        }

    }
}
