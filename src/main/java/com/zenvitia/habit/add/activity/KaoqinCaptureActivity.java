/*
 * Screen for binding an attendance card by number. The user types a number and submits it by the
 * right-hand 绑定 text or the keyboard Done key, then confirms it in a dialog showing the formatted
 * number. If the IS_FREE extra is true (the default), the number is returned at once as
 * CARD_NUMBER with RESULT_OK. Otherwise a payment panel shows a fixed 20元 price and starts
 * PayUtil. The screen then waits on EventBus for a PayInfo with result code 1 before returning the
 * number. The back key closes the payment panel before it leaves the screen.
 */
package com.zenvitia.habit.add.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.dialog.AppDialog;
import com.zenvitia.habit.pay.PayUtil;
import com.zenvitia.habit.util.DensityUtil;
import com.zenvitia.habit.util.DisPlayUtils;
import com.zenvitia.habit.util.LogUtils;
import com.zenvitia.habit.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * description：绑定考勤卡页面
 * 支持的参数：
 * "IS_FREE"：是否绑定的第一张免费卡
 * 返回 "CARD_NUMBER"：输入的卡号
 */
public class KaoqinCaptureActivity extends com.zenvitia.habit.BaseActivity {

    /**
     * Intent extra key: true means the first card, bound free without payment.
     */
    public static final String IS_FREE = "IS_FREE";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.et_capture_search)
    EditText etInput;
    @BindView(R.id.ll_kaoqin_capture_buy)
    LinearLayout ll_kaoqin_capture_buy;
    @BindView(R.id.tv_card_number)
    TextView tv_card_number;

    @BindView(R.id.tv_buy_card_money)
    TextView tv_buy_card_money;

    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @BindView(R.id.tv_pay)
    TextView tv_pay;

    /**
     * The trimmed input, set by searchContent and read later by the dialog, the payment panel and
     * the returned result.
     */
    private String cardNumber;

    private boolean isFirstCard;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_kaoqin_capture);
    }

    @Override
    protected void initView() {
        // When the caller omits IS_FREE, the default true sends the flow down the free path.
        isFirstCard = getIntent().getBooleanExtra(IS_FREE, true);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before finishing, so it does not stay open over the previous
                // screen.
                DensityUtil.hideSoftInput(mActivity, etInput);
                KaoqinCaptureActivity.this.finish();
            }
        });
        // Registers to receive PayInfo events in event(); it is unregistered in onDestroy.
        EventBus.getDefault().register(this);

        tvTitle.setText("绑定考勤卡");
        ivRight.setVisibility(View.GONE);
        tvRight.setText("绑定");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchContent();

                DensityUtil.hideSoftInput(mActivity, etInput);
            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action submits; returning false for other actions leaves them to
                // the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    searchContent();
                    DensityUtil.hideSoftInput(mActivity, etInput);
                    return true;
                }
                return false;
            }
        });
        startInput();
        DensityUtil.showSoftInputDelay(mActivity,etInput,1000);
    }

    private void startInput() {
        etInput.requestFocus();
        DensityUtil.showSoftInput(mActivity, etInput);
    }

    @Override
    protected void loadData() {

    }

    /**
     * 搜索添加卡
     */
    private void searchContent() {
        // Trimming makes whitespace-only input empty, so it is rejected with a toast and no
        // dialog.
        cardNumber = etInput.getText().toString().trim();
        if (TextUtils.isEmpty(cardNumber)) {
            showToast("请输入卡号");
            return;
        }
        showConfirmDialog();
    }

    /**
     * Returns the card number to the caller with RESULT_OK and closes the screen.
     */
    private void setActivityResult() {
        Intent intent = new Intent();
        intent.putExtra("CARD_NUMBER", cardNumber);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showConfirmDialog() {
        final AppDialog appDialog = new AppDialog(mActivity);
        appDialog.setLeftText("取消");
        appDialog.setRightText("确定绑卡");
        appDialog.setTitle("请仔细核对考勤卡号");
        appDialog.setContent(StringUtils.formatCardNumber(cardNumber));
        appDialog.setOnClickListener(new AppDialog.OnClickListener() {

            @Override
            public void onLeftClick() {
                // Cancel only closes the dialog; the typed number stays in the field for editing.
                appDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                appDialog.dismiss();
                if (isFirstCard) {
                    /*免费卡直接返回，其他的需要支付*/
                    setActivityResult();
                } else {
                    /*付费卡显示支付页面*/
                    showPayFeeLayout();
                }
            }
        });
        appDialog.show();
    }

    /**
     * 显示考勤卡收费页面
     */
    private void showPayFeeLayout() {
        // Hiding the bind text while the panel is open stops a second submit; onBackPressed
        // restores it.
        DisPlayUtils.setViewVisible(ll_kaoqin_capture_buy);
        DisPlayUtils.setViewGone(tvRight);
        tv_card_number.setText(StringUtils.formatCardNumber(cardNumber));
        tv_buy_card_money.setText("20" + "元");
        tv_pay_money.setText("20" + "元");
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card number and the payment description go into PayInfo together with fixed
                // values, passed as they stand.
                PayUtil.PayInfo buyCard = new PayUtil.PayInfo(false, -4, "10", "0", "20", "购买考勤卡",
                        cardNumber);
                new PayUtil().startPay(mActivity, buyCard);
            }
        });
    }

    /**
     * Called for each PayInfo posted while this screen is registered; only PAYRESULT_CODE 1
     * returns a result, and any other code leaves the panel open.
     */
    @Subscribe
    public void event(PayUtil.PayInfo payInfo) {
        LogUtils.e(payInfo.toString());
        if (1 == payInfo.getPAYRESULT_CODE()) {
            setActivityResult();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // If the payment panel is open, the back key closes it and brings back the bind text
        // instead of leaving the screen.
        if (ll_kaoqin_capture_buy.getVisibility() == View.VISIBLE) {
            DisPlayUtils.setViewVisible(tvRight);
            DisPlayUtils.setViewGone(ll_kaoqin_capture_buy);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus after the base teardown, ending the pairing started in
        // initView.
        EventBus.getDefault().unregister(this);
    }
}
