/*
 * Runs one payment from a PayUtil.PayInfo passed in the intent extra "DATA". initView either lets
 * the user pick Alipay or WeChat in a bottom dialog or, for inner pay on the Huawei channel, goes
 * straight to Huawei pay. requestPay asks the server for an order, and handlerPrePayResult hands
 * the reply to the handler for the chosen method. Each path ends by writing a code into mPayInfo
 * and calling setPayResult, which toasts the outcome, posts mPayInfo on EventBus and finishes.
 * Alipay results return through mHandler, while WeChat and Huawei results arrive as EventBus
 * events, so the activity registers in onCreate and unregisters in onDestroy.
 */
package com.zenvitia.habit.pay;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.add.dialog.BottomDialog;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.ShopBackInfoBean;
import com.zenvitia.habit.bean.ShopBackInfoBean1;
import com.zenvitia.habit.custom.view.payView.PayPwdView;
import com.zenvitia.habit.fragment.CommonConfirmDialogFragment;
import com.zenvitia.habit.fragment.PayFragment;
import com.zenvitia.habit.hwpay.HWPayUtil;
import com.zenvitia.habit.mvp.presenter.CheckPayPwdPresenter;
import com.zenvitia.habit.mvp.view.CheckPayPwdView;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.CallBack;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.ui.ChangeZFPwdActivity;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.ChannelUtil;
import com.zenvitia.habit.util.LogUtils;
import com.zenvitia.habit.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.huawei.hms.support.api.entity.pay.PayReq;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class PayCenterActivity extends BaseActivity {

    private final String STRING_PAYRESULT_SUCCESS = "支付成功";
    private final String STRING_PAYRESULT_CANCLE = "已取消";
    private final String STRING_PAYRESULT_FAIL = "支付失败";
    private static final int REQUEST_CODE_SETPWD = 1001;
    private static final int REQUEST_CODE_WECHAT = 1002;
    /**
     * While true, dismissing the chooser dialog finishes the activity; setPayResult clears it just
     * before dismissing on success, so finish is not reached through the dismiss listener as well.
     */
    private boolean dialogCallbackStateUsable = true;
    private PayUtil.PayInfo mPayInfo;
    private BottomDialog choosePayWayDialog;
    /**
     * Kept so onDestroy can cancel a pending order request; onFailure then returns without
     * reporting the cancelled call.
     */
    private Call call;
    private Gson gson = new Gson();
    private PayFragment payPwdDialog;
    private CheckPayPwdPresenter checkPayPwdPresenter;
    private final int MESSAGE_CODE_ALIPAY = 11;
    /**
     * Created on the main thread, so the Alipay result posted from the worker thread in
     * handlerAliPay is handled here on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_CODE_ALIPAY) {
                String s = msg.obj.toString();
                LogUtils.e("resultCode:" + s);
                // Maps the Alipay result text to the codes setPayResult understands: containing
                // 6001 gives 0 (cancelled), 9000 gives 1 (success), anything else -1 (failure).
                if (s.contains("6001")) {
                    mPayInfo.setPAYRESULT_CODE(0);
                } else if (s.contains("9000")) {
                    mPayInfo.setPAYRESULT_CODE(1);
                } else {
                    mPayInfo.setPAYRESULT_CODE(-1);
                }
                setPayResult();
            }
        }
    };

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_pay_center);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        // Without PayInfo, initView returns before any dialog is shown or request sent.
        mPayInfo = (PayUtil.PayInfo) getIntent().getSerializableExtra("DATA");
        if (mPayInfo == null) {
            return;
        }
        if (mPayInfo.IS_INNER_PAY) {
            // Inner pay on the Huawei channel skips the chooser and uses method "5", which
            // handlerPrePayResult routes to Huawei pay.
            if (ChannelUtil.isHuaWei()) {
                showToast("正在支付中...");
                mPayInfo.setPAY_METHOD("5");
                requestPay();
                return;
            }
        }
        showChoosePayWayDialog();

    }

    private void showChoosePayWayDialog() {
        choosePayWayDialog = new BottomDialog(mActivity) {
            @Override
            protected void initView(View rootView) {
                View llPayTypeZfb = rootView.findViewById(R.id.ll_pay_type_zfb);
                View llPayTypeWx = rootView.findViewById(R.id.ll_pay_type_wx);
                llPayTypeZfb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Method codes follow the list above handlerPrePayResult: "1" is Alipay,
                        // "2" is WeChat.
                        mPayInfo.setPAY_METHOD("1");
                        requestPay();
                    }
                });
                llPayTypeWx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPayInfo.setPAY_METHOD("2");
                        requestPay();
                    }
                });
            }

            @Override
            protected int setContentView() {
                return R.layout.dialog_habit_setting_select_pay_way;
            }
        };
        // Dismissing the chooser, for example with back, ends the activity unless setPayResult has
        // cleared dialogCallbackStateUsable first.
        choosePayWayDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dialogCallbackStateUsable) {
                    finish();
                }
            }
        });
        choosePayWayDialog.show();
    }

    private void requestPay() {
        Api instance = RetrofitManager.getInstance();
        HashMap<String, String> params = new HashMap<>();
        params.put("USER_ID", AppConstant.USER_ID);
        params.put("MONEY", mPayInfo.getPAY_MONEY());
        params.put("TYPE", mPayInfo.getPAY_TYPE());
        params.put("METHOD", mPayInfo.getPAY_METHOD());
        params.put("REMARKS", mPayInfo.getPAY_REMARKS());
        params.put("TITLE", mPayInfo.getPAY_TITLE());
        // The parameters go through RSAHandler.handleRSA before being sent; the call is stored so
        // onDestroy can cancel it.
        call = instance.createOrderString(RSAHandler.handleRSA(params));
        call.enqueue(new CallBack<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    // -5 marks a network or server error; setPayResult shows no toast for it, so
                    // the error toast is shown here instead.
                    if (body == null) {
                        showToast("网络错误");
                        mPayInfo.setPAYRESULT_CODE(-5);
                        setPayResult();
                        return;
                    }
                    String string = body.string();
                    LogUtils.e(string);
                    BaseEntity baseEntity = gson.fromJson(string, BaseEntity.class);
                    String code = baseEntity.getCode();
                    String msg = baseEntity.getMsg();
                    // Code "1" carries the prepay data for the chosen method, while "55" means no
                    // payment password is set yet, so the user is offered to set one and the order
                    // is requested again on return.
                    if ("1".equals(code)) {
                        handlerPrePayResult(string);
                    } else if ("55".equals(code)) {
                        openSetPayPwdDialog();
                    } else {
                        showToast(msg);
                        mPayInfo.setPAYRESULT_CODE(-5);
                        setPayResult();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    showToast("网络错误");
                    mPayInfo.setPAYRESULT_CODE(-5);
                    setPayResult();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                showToast("网络错误");
                mPayInfo.setPAYRESULT_CODE(-5);
                setPayResult();
            }
        });
    }

    private void openSetPayPwdDialog() {
        CommonConfirmDialogFragment commonConfirmDialogFragment = new CommonConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dialog_common_tips", "您还没有设置支付密码");
        bundle.putString("dialog_common_confirm", "前往设置");
        bundle.putString("dialog_common_cancle", "取消");
        commonConfirmDialogFragment.setArguments(bundle);
        commonConfirmDialogFragment.setCommonDialogBottomClickListener(new CommonConfirmDialogFragment.CommonDialogBottomClickListener() {
            @Override
            public void onComfirm() {
                // The result comes back in onActivityResult under REQUEST_CODE_SETPWD.
                startActivityForResult(new Intent(mActivity, ChangeZFPwdActivity.class), REQUEST_CODE_SETPWD);
            }

            @Override
            public void onCancle() {
                mPayInfo.setPAYRESULT_CODE(0);
                setPayResult();
            }
        });
        commonConfirmDialogFragment.show(getSupportFragmentManager(), "setPayPwd");

    }

    /**
     * Shows a toast for codes 1, 0 and -1 and then decides whether to close. On success the
     * activity always posts mPayInfo and finishes; on any other code it does so only when the
     * chooser is not showing, so the user can pick another method. Example: Alipay cancelled (0)
     * with the chooser open shows the cancellation toast and the activity stays.
     */
    private void setPayResult() {
        if (1 == mPayInfo.getPAYRESULT_CODE()) {
            showToast(STRING_PAYRESULT_SUCCESS);
        } else if (mPayInfo.getPAYRESULT_CODE() == 0) {
            showToast(STRING_PAYRESULT_CANCLE);
        } else if (-1 == mPayInfo.getPAYRESULT_CODE()) {
            showToast(STRING_PAYRESULT_FAIL);
        }

        if (1 == mPayInfo.getPAYRESULT_CODE()) {
            // Clearing the flag before dismiss stops the dismiss listener from calling finish a
            // second time.
            if (choosePayWayDialog != null && choosePayWayDialog.isShowing()) {
                dialogCallbackStateUsable = false;
                choosePayWayDialog.dismiss();
            }
            EventBus.getDefault().post(mPayInfo);
            finish();
        } else {
            if (choosePayWayDialog == null || !choosePayWayDialog.isShowing()) {
                EventBus.getDefault().post(mPayInfo);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling here makes onFailure return early, so no result is reported after destroy.
        if (call != null && call.isExecuted()) {
            call.cancel();
        }
        if (mHandler != null) {
            // Drops any Alipay result still queued so handleMessage does not run after the
            // activity is gone.
            mHandler.removeMessages(MESSAGE_CODE_ALIPAY);
        }
        if ("5".equals(mPayInfo.getPAY_METHOD())) {
        }
    }

    //1 支付宝
    //2 微信
    //3 余额
    //4 内部支付
    //5 华为支付
    private void handlerPrePayResult(String result) {
        // Translates the server method string to an internal branch number; a method not listed
        // leaves -1, and no handler runs.
        int payMethod = -1;
        String pt = mPayInfo.getPAY_METHOD();
        switch (pt) {
            case "1":
                payMethod = 2;
                break;
            case "2":
                payMethod = 0;
                break;
            case "3":
                payMethod = 1;
                break;
            case "4":
                payMethod = 4;
                break;
            case "5":
                payMethod = 3;
                break;
        }

        switch (payMethod) {
            case 0:
                //微信支付
                handlerWechat(result);
                break;
            case 1:
                //余额支付
                handlerAccount(result);
                break;
            case 2:
                //支付宝支付
                handlerAliPay(result);
                break;
            case 3:
                //华为支付
                handlerHUAWEIPay(result);
                break;
            case 4:
                //内部支付
                handlerInnerPay(result);
                break;
        }
    }

    private void handlerInnerPay(String result) {

    }

    private void handlerAliPay(String result) {
        // The Alipay order string is the SIGN_CONTENT of the data object in the server reply.
        String data = ((BaseEntity<ShopBackInfoBean>) gson.fromJson(result, new TypeToken<BaseEntity<ShopBackInfoBean>>() {
        }.getType())).getData().getSIGN_CONTENT();
        final String orderInfo = data;
        LogUtils.e(orderInfo);
        // PayTask.pay blocks, so it runs on a new thread and its result is sent back to mHandler
        // with what set to MESSAGE_CODE_ALIPAY.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                String response = alipay.pay(orderInfo, true);
                Message msg = new Message();
                msg.what = MESSAGE_CODE_ALIPAY;
                msg.obj = response;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void handlerHUAWEIPay(String result) {
        PayReq payReq;
        try {
            String appName = mPayInfo.getPAY_TITLE();
            ShopBackInfoBean data = ((BaseEntity<ShopBackInfoBean>) gson.fromJson(result, new TypeToken<BaseEntity<ShopBackInfoBean>>() {
            }.getType())).getData();
            String outTradeNo = data.getORDER_NO();
            String money = data.getORDER_MONEY();

            // The pay title is used for both of the first two request arguments, and the order
            // number and amount come from the server reply. The result comes back later through
            // eventHuawei.
            payReq = HWPayUtil.getIntance().createPayReq(appName, appName, outTradeNo, money);
            HWPayUtil.getIntance().pay(payReq, this);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from the password screen retries the order; any other result is reported as
        // cancelled (0).
        if (requestCode == REQUEST_CODE_SETPWD) {
            if (resultCode == RESULT_OK) {
                requestPay();
            } else {
                mPayInfo.setPAYRESULT_CODE(0);
                setPayResult();
            }
        }
    }

    private void handlerAccount(String result) {
        // Parsed once so the order number is at hand when the password is entered.
        BaseEntity<ShopBackInfoBean> baseEntity = gson.fromJson(result, new TypeToken<BaseEntity<ShopBackInfoBean>>() {
        }.getType());
        checkPayPwdPresenter = new CheckPayPwdPresenter(new CheckPayPwdView() {
            @Override
            public void onCheckPayPwd() {
                // Success closes the password dialog and sets code 1, so setPayResult posts
                // mPayInfo and finishes.
                payPwdDialog.dismiss();
                mPayInfo.setPAYRESULT_CODE(1);
                showToast(STRING_PAYRESULT_SUCCESS);
                setPayResult();
            }

            @Override
            public void onFail(String msg) {
                // Only a toast is shown; the password dialog stays open for another try.
                showToast(msg);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("extra_content", "¥ " + mPayInfo.getPAY_MONEY());
        payPwdDialog = new PayFragment();
        payPwdDialog.setArguments(bundle);
        payPwdDialog.setPaySuccessCallBack(new PayPwdView.InputCallBack() {
            @Override
            public void onInputFinish(String psd) {
                // Each finished password entry is checked against this order.
                checkPayPwdPresenter.checkPayPwd(psd, baseEntity.getData().getORDER_NO(), Integer.parseInt("9"));
            }
        });
        payPwdDialog.show(getSupportFragmentManager(), "PayFragment");
    }

    private void handlerWechat(String s) {
        ShopBackInfoBean1 data = ((BaseEntity<ShopBackInfoBean1>) gson.fromJson(s, new TypeToken<BaseEntity<ShopBackInfoBean1>>() {
        }.getType())).getData();
        // Copies the signing fields into a new bean that WXPayEntryActivity receives under "DATA";
        // the outcome arrives later as a WechatPayResultBean event.
        ShopBackInfoBean1 params = new ShopBackInfoBean1();
        params.setAppid(data.getAppid());
        params.setNoncestr(data.getNoncestr());
        params.setPackageValue(data.getPackageValue());
        params.setPartnerid(data.getPartnerid());
        params.setPrepayid(data.getPrepayid());
        params.setSign(data.getSign());
        params.setTimestamp(data.getTimestamp());
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", params);
        startActivity(new Intent(getApplicationContext(), WXPayEntryActivity.class).putExtras(bundle));
    }

    /**
     * The event's code is copied as is, so it must use the same codes setPayResult checks: 1, 0
     * and -1.
     */
    @Subscribe
    public void eventWechat(WechatPayResultBean wechatPayResult){
        mPayInfo.setPAYRESULT_CODE(wechatPayResult.code);
        setPayResult();
    }
    @Subscribe
    public void eventHuawei(HWPayResultBean hwPayResultBean){
        mPayInfo.setPAYRESULT_CODE(hwPayResultBean.code);
        setPayResult();
    }
}
