/*
 * Lets the user request a withdrawal. The screen shows the balance passed in the "myMoney" intent
 * extra, takes an amount and an account entered twice, and records whether the wx or zfb row was
 * chosen. Tapping confirm runs validateData and, if it passes, opens a PayFragment. When a
 * password is entered there, the amount, payType, account and password go to PayOutPresenter. The
 * presenter answers through callbacks: payOut shows a toast, posts a refresh event and closes the
 * screen; onFail only shows a toast; onCheckPayPwd closes the password dialog.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.EventPayRefreshBean;
import com.zenvitia.habit.bean.UserBean2;
import com.zenvitia.habit.custom.view.payView.PayPwdView;
import com.zenvitia.habit.fragment.CommonConfirmDialogFragment;
import com.zenvitia.habit.fragment.PayFragment;
import com.zenvitia.habit.mvp.presenter.PayOutPresenter;
import com.zenvitia.habit.mvp.view.CheckPayPwdView;
import com.zenvitia.habit.mvp.view.PayOutView;
import com.zenvitia.habit.util.PriceUtil;

import org.greenrobot.eventbus.EventBus;

public class PayOutActivity extends BaseActivity implements PayOutView,
        CheckPayPwdView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.btn_pay_out_confirm)
    Button btnPayOutConfirm;
    @BindView(R.id.tv_pay_out_money_all)
    TextView tvPayOutMoneyAll;
    @BindView(R.id.et_pay_out_money_num)
    EditText etPayOutMoneyNum;
    @BindView(R.id.cb_pay_out_wx)
    CheckBox cbPayOutWx;
    @BindView(R.id.ll_pay_out_to_wx)
    LinearLayout llPayOutToWx;
    @BindView(R.id.cb_pay_out_zfb)
    CheckBox cbPayOutZfb;
    @BindView(R.id.ll_pay_out_to_zfb)
    LinearLayout llPayOutToZfb;
    @BindView(R.id.et_pay_out_account)
    EditText etPayOutAccount;
    @BindView(R.id.et_pay_out_account_again)
    EditText etPayOutAccountAgain;
    /**
     * Created in setContentview together with the layout, and used only from the password
     * callback.
     */
    private PayOutPresenter payOutPresenter;
    private UserBean2 userBean;
    /**
     * Passed unchanged to payOutPresenter.payOut. Only the two row clicks change it, so if neither
     * row is tapped the initial value shown here is the one sent.
     */
    private int payType = 2;     //1 支付宝，2 微信
    /**
     * Replaced with a fresh PayFragment on every confirm that passes validation; onCheckPayPwd
     * dismisses whichever instance is current.
     */
    private PayFragment payPwdDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_pay_out);
        payOutPresenter = new PayOutPresenter(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("提现");
        ivRight.setVisibility(View.GONE);
        // The extra is shown exactly as passed, after the currency sign. A missing extra yields
        // the text "￥null" through string concatenation.
        tvPayOutMoneyAll.setText("￥" + getIntent().getStringExtra("myMoney"));
        PriceUtil.check(etPayOutMoneyNum);
    }

    @Override
    protected void loadData() {
    }

    @OnClick({R.id.iv_back, R.id.btn_pay_out_confirm, R.id.ll_pay_out_to_wx
            , R.id.ll_pay_out_to_zfb})
    public void onViewClicked(View view) {
        // Back closes the screen, and confirm opens the password dialog only when validation
        // passes. Each payout row sets payType, checks its own box, unchecks the other one and
        // switches the account hint, so exactly one checkbox ends up checked after any row tap.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_pay_out_confirm:
                if (validateData()) {
                    openPayPwdDialog();
                }
                break;
            case R.id.ll_pay_out_to_wx:
                payType = 2;
                cbPayOutWx.setChecked(true);
                cbPayOutZfb.setChecked(false);
                etPayOutAccount.setHint("微信账号");
                break;
            case R.id.ll_pay_out_to_zfb:
                payType = 1;
                cbPayOutWx.setChecked(false);
                cbPayOutZfb.setChecked(true);
                etPayOutAccount.setHint("支付宝账号");
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure with its own toast, so one tap shows
     * at most one message. Every check uses trimmed text: an amount of only spaces counts as
     * empty, and an account "abc" with the confirmation "abc " passes because both trim to "abc".
     */
    private boolean validateData() {
        if (TextUtils.isEmpty(etPayOutMoneyNum.getText().toString().trim())) {
            showToast("请输入提现金额");
            return false;
        }
        if (TextUtils.isEmpty(etPayOutAccount.getText().toString().trim())) {
            showToast("请输入提现账号");
            return false;
        }
        if (TextUtils.isEmpty(etPayOutAccountAgain.getText().toString().trim())) {
            showToast("请再次输入提现账号");
            return false;
        }
        if (!etPayOutAccount.getText().toString().trim().equals
                (etPayOutAccountAgain.getText().toString().trim())) {
            showToast("两次输入的账号不一致");
            return false;
        }
        return true;
    }

    /**
     * Shows a confirm dialog whose texts come from the bundle keys. Confirm opens
     * ChangeZFPwdActivity, and cancel runs no code here.
     */
    private void openSetPayPwdDialog() {
        // 还没有设置支付密码，前往设置
        CommonConfirmDialogFragment confirmDialogFragment = new CommonConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dialog_common_tips", "您还没有设置支付密码");
        bundle.putString("dialog_common_confirm", "前往设置");
        bundle.putString("dialog_common_cancle", "取消");
        confirmDialogFragment.setArguments(bundle);
        confirmDialogFragment.show(getSupportFragmentManager(), "setPayPwd");
        confirmDialogFragment.setCommonDialogBottomClickListener(new CommonConfirmDialogFragment.CommonDialogBottomClickListener() {
            @Override
            public void onComfirm() {
                startActivity(new Intent(PayOutActivity.this, ChangeZFPwdActivity.class));
            }

            @Override
            public void onCancle() {

            }
        });
    }

    @Override
    public void payOut(String s) {
        // Success path called by the presenter with the message to display.
        showToast(s);
        // 提现后刷新钱包余额
        EventBus.getDefault().post(new EventPayRefreshBean());
        finish();
    }

    @Override
    public void onCheckPayPwd() {
        // Only dismisses the dialog; the withdrawal request itself starts from the onInputFinish
        // callback.
        payPwdDialog.dismiss();
    }

    @Override
    public void onFail(String s) {
        // Shows the message and nothing more, so the screen and any open password dialog stay as
        // they are.
        showToast(s);
    }

    private void openPayPwdDialog() {
        final Bundle bundle = new Bundle();
        bundle.putString("extra_title", "提现金额");
        // The dialog shows the amount trimmed, so an input of "50 " appears as "¥ 50".
        bundle.putString("extra_content", "¥ " + etPayOutMoneyNum.getText().toString().trim());

        payPwdDialog = new PayFragment();
        payPwdDialog.setArguments(bundle);
        payPwdDialog.setPaySuccessCallBack(new PayPwdView.InputCallBack() {
            @Override
            public void onInputFinish(String password) {
                // Amount and account are read again when the password is finished, not captured at
                // confirm time, so they reflect whatever the fields hold at that moment.
                String money = etPayOutMoneyNum.getText().toString().trim();
                String account = etPayOutAccount.getText().toString().trim();
                payOutPresenter.payOut(money, payType, account, password);
            }
        });
        payPwdDialog.show(getSupportFragmentManager(), "Pay");
    }
}
