/*
 * Shows the page for buying the class service and starts payment for it. initView takes the
 * ClassPayInfo from the "DATA" intent extra. When the extra is absent, getClassPayInfo fetches it
 * and calls initView again once data arrives; only with data present are prices, the user card and
 * the two horizontal image strips filled. showData stores the amount to charge in money:
 * getHUAWEI_MONEY when ChannelUtil.isHuaWei() is true, otherwise getMONEY. updatePayMoney, the
 * discount dialog and startPay all read that field. Between onCreate and onDestroy the activity
 * listens on EventBus for PayUtil.PayInfo results and opens the success screen when the result
 * code is 1.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.ClassPayFeeRightAdapter;
import com.zenvitia.habit.add.dialog.BottomDialog;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.ClassPayInfo;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.pay.PayUtil;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.ChannelUtil;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.LogUtils;
import com.zenvitia.habit.util.StrUtil;

import java.util.Arrays;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 用途:班级缴费
 */
public class ClassPayFeeActivity extends BaseActivity {

    @BindView(R.id.tv_class_pay_fee_discounts_money)
    TextView tv_class_pay_fee_discounts_money;
    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @BindView(R.id.tv_class_pay_fee_original_money)
    TextView tv_class_pay_fee_original_money;
    @BindView(R.id.tv_class_pay_fee_service_days)
    TextView tv_class_pay_fee_service_days;
    @BindView(R.id.rv_class_pay_fee_rights)
    RecyclerView rv_class_pay_fee_rights;
    @BindView(R.id.rv_class_pay_fee_free_services)
    RecyclerView rv_class_pay_fee_free_services;
    @BindView(R.id.iv_kaoqin_timecard_head)
    ImageView iv_kaoqin_timecard_head;
    @BindView(R.id.tv_kaoqin_timecard_true_name)
    TextView tv_kaoqin_timecard_true_name;
    @BindView(R.id.tv_kaoqin_timecard_school_class)
    TextView tv_kaoqin_timecard_school_class;
    @BindView(R.id.tv_kaoqin_timecard_school_name)
    TextView tv_kaoqin_timecard_school_name;

    /**
     * Null until it comes from the intent extra or the network; each method here that reads it
     * either checks for null first or runs only after it is set.
     */
    private ClassPayInfo classPayInfo;

    /**
     * Set only by showData. startPay passes it unchanged to PayUtil, and updatePayMoney formats it
     * with StrUtil.formatPrice for display.
     */
    private String money = "";

    @Override
    protected void loadData() {

    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_class_pay_fee);
    }

    @Override
    protected void initView() {
        setTitle("开通班级服务");
        // Keeps data that was already fetched. Without this check, the second initView run after
        // getClassPayInfo would read the absent extra again, get null and fetch once more without
        // end.
        if (classPayInfo == null) {
            classPayInfo = (ClassPayInfo) getIntent().getSerializableExtra("DATA");
        }
        if (classPayInfo == null) {
            // Returns before any view is filled. The callback re-enters initView only when the
            // fetched data is non-null, so a null result leaves the page empty.
            getClassPayInfo();
            return;
        }
        showData();
        hideImageRight();
        tv_kaoqin_timecard_true_name.setText(AppConstant.USER_NAME);
        tv_kaoqin_timecard_school_class.setText(AppConstant.CLASS_NAME);
        tv_kaoqin_timecard_school_name.setText(AppConstant.SCHOOL_NAME);
        GlideUtils.loadingImgCircle(mActivity, AppConstant.USER_PIC, iv_kaoqin_timecard_head, R.drawable.icon_defalt_head);
        // These benefit images are fixed in the app and do not depend on the server data.
        Integer[] rights = new Integer[]{R.drawable.image_class_pay_fee_right_1, R.drawable.image_class_pay_fee_right_2,
                R.drawable.image_class_pay_fee_right_3, R.drawable.image_class_pay_fee_right_4, R.drawable.image_class_pay_fee_right_5,
                R.drawable.image_class_pay_fee_right_6, R.drawable.image_class_pay_fee_right_7, R.drawable.image_class_pay_fee_right_8,
                R.drawable.image_class_pay_fee_right_9, R.drawable.image_class_pay_fee_right_10, R.drawable.image_class_pay_fee_right_11};
        Integer[] freeImages = new Integer[]{R.drawable.image_class_pay_fee_free_service_1, R.drawable.image_class_pay_fee_free_service_2,
                R.drawable.image_class_pay_fee_free_service_3};
        ClassPayFeeRightAdapter classPayFeeRightAdapter = new ClassPayFeeRightAdapter(Arrays.asList(rights));
        ClassPayFeeRightAdapter freeAdapter = new ClassPayFeeRightAdapter(Arrays.asList(freeImages));
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        // Each RecyclerView gets its own LinearLayoutManager, because a layout manager cannot be
        // attached to two RecyclerViews at once.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_class_pay_fee_rights.setLayoutManager(manager);
        rv_class_pay_fee_rights.setAdapter(classPayFeeRightAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_class_pay_fee_free_services.setLayoutManager(linearLayoutManager);
        rv_class_pay_fee_free_services.setAdapter(freeAdapter);
    }

    private void getClassPayInfo() {
        startProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("CLASS_ID", AppConstant.CLASS_ID);
        RetrofitManager.getInstance().classPayInfo(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<ClassPayInfo>>() {
            @Override
            protected void onSuccess(BaseEntity<ClassPayInfo> t) {
                classPayInfo = t.getData();
                if (classPayInfo != null) {
                    // Runs initView again; this time classPayInfo is set, so it skips the extra
                    // and the fetch and goes on to fill the views.
                    initView();
                }
                stopProgressDialog();
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
                stopProgressDialog();
            }
        });
    }

    @OnClick({R.id.tv_class_pay_fee_discounts_money, R.id.tv_pay})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_class_pay_fee_discounts_money) {
            showChooseDiscountsDialog();
        } else if (id == R.id.tv_pay) {
            startPay();
        }
    }

    /**
     * 开始支付
     */
    private void startPay() {
        // Only money comes from the loaded data; the other constructor arguments are the same for
        // every class payment started here.
        PayUtil.PayInfo payInfo = new PayUtil.PayInfo(true, -4, "7", "0", money, "班级缴费", "班级缴费");
        PayUtil payUtil = new PayUtil();
        payUtil.startPay(mActivity, payInfo);
    }

    private void showData() {
        if (classPayInfo == null) return;
        // The original price label always uses getHUAWEI_MONEY, whatever the channel. For example,
        // with 98 there and 68 in getMONEY, it shows "98元" while off that channel money becomes
        // "68".
        tv_class_pay_fee_original_money.setText(String.format("%s元", classPayInfo.getHUAWEI_MONEY()));
        tv_class_pay_fee_service_days.setText(String.format("%s至%s", classPayInfo.getSTART(), classPayInfo.getEND()));
        if (ChannelUtil.isHuaWei()) {
            money = classPayInfo.getHUAWEI_MONEY();
        } else {
            money = classPayInfo.getMONEY();
        }
        updatePayMoney();
    }

    /**
     * 显示优惠底弹框
     */
    private void showChooseDiscountsDialog() {
        if (classPayInfo == null) return;
        new BottomDialog(mActivity) {
            @Override
            protected int setContentView() {
                return R.layout.dialog_class_pay_fee_discounts;
            }

            @Override
            protected void initView(View customView) {
                TextView tvConfirm = customView.findViewById(R.id.tv_class_pay_fee_discounts_confirm);
                TextView tvDisable = customView.findViewById(R.id.tv_class_pay_fee_discounts_disable);
                TextView tvUsable = customView.findViewById(R.id.tv_class_pay_fee_discounts_usable);
                // The usable option always quotes getMONEY, even when that is not the amount being
                // charged.
                tvUsable.setText(String.format("仅需%s元开通班级服务，选中立即使用", classPayInfo.getMONEY()));
                RadioButton rbDisable = customView.findViewById(R.id.rb_class_pay_fee_discounts_disable);
                RadioButton rbUsable = customView.findViewById(R.id.rb_class_pay_fee_discounts_usable);
                TextView tvCancel = customView.findViewById(R.id.tv_class_pay_fee_discounts_cancle);
                // The radio buttons cannot be clicked, so they only show the state chosen below.
                // Confirm and cancel both just dismiss, and money stays as showData set it.
                rbDisable.setClickable(false);
                rbUsable.setClickable(false);
                if (ChannelUtil.isHuaWei()) {
                    tvUsable.setTextColor(ContextCompat.getColor(mActivity, R.color.tv_999));
                    rbDisable.setChecked(true);
                    rbUsable.setChecked(false);
                } else {
                    tvDisable.setTextColor(ContextCompat.getColor(mActivity, R.color.tv_999));
                    // The disable option is checked when money equals getHUAWEI_MONEY. With
                    // getMONEY "68" and getHUAWEI_MONEY "98", money is "68", so the usable option
                    // is checked instead.
                    if (money.equals(classPayInfo.getHUAWEI_MONEY())) {
                        rbDisable.setChecked(true);
                        rbUsable.setChecked(false);
                    } else {
                        rbDisable.setChecked(false);
                        rbUsable.setChecked(true);
                    }
                }
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
            }
        }.show();
    }

    private void updatePayMoney() {
        if (ChannelUtil.isHuaWei()) {
            // When ChannelUtil.isHuaWei() is true, money already holds the undiscounted price, so
            // the label states that no discount applies instead of showing an amount.
            tv_class_pay_fee_discounts_money.setText("华为支付不支持优惠");
        } else {
            tv_class_pay_fee_discounts_money.setText(String.format("%s元开通班级服务", StrUtil.formatPrice(money)));
        }
        tv_pay_money.setText(String.format("%s元", StrUtil.formatPrice(money)));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the bus stops delivering results to this
        // activity once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void event(PayUtil.PayInfo info) {
        LogUtils.e(info.toString());
        // Only result code 1 opens the success screen. Finishing here removes this page, so going
        // back from the success screen does not return to it, and any other code leaves the page
        // open for another attempt.
        if (1 == info.getPAYRESULT_CODE()) {
            startActivity(new Intent(mActivity, ClassPayFeeSuccessActivity.class));
            finish();
        }
    }
}
