/*
 * Runs checkout for an order passed in by Intent: it shows a bottom sheet to pick Alipay or
 * WeChat, posts the encrypted order to the server, and hands the server's prepay data to the
 * handler for the chosen method. Results come back by different routes: Alipay through mHandler,
 * WeChat and Huawei as EventBus events, the account path through the password presenter. Each
 * route sets a code in mPayInfo and calls setPayResult, which decides whether to open the success
 * screen, post mPayInfo on EventBus and finish. The bus is registered in onCreate and released in
 * onDestroy, which also cancels the pending request and queued Alipay messages.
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
import com.zenvitia.habit.net.CallBack;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.ui.ChangeZFPwdActivity;
import com.zenvitia.habit.ui.OrderSubmitResultActivity;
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

public class GoodsPayCenterActivity extends BaseActivity {

    /**
     * 开启的activity的请求码
     */
    private static final int REQUEST_CODE_SETPWD = 1001;
    private static final int REQUEST_CODE_WECHAT = 1002;

    private BottomDialog choosePayWayDialog;
    private final String STRING_PAYRESULT_SUCCESS = "支付成功";
    private final String STRING_PAYRESULT_CANCLE = "已取消";
    private final String STRING_PAYRESULT_FAIL = "支付失败";
    /**
     * While true, closing the chooser finishes the activity; a success clears it first so its own
     * dismiss does not end the screen early.
     */
    private boolean dialogCallbackStateUsable = true;
    /**
     * Carries the chosen method and the result code (here 1 success, 0 cancelled, -1 failed, -5
     * request error) and is posted on EventBus when the screen finishes.
     */
    private PayUtil.PayInfo mPayInfo;
    /**
     * Kept so onDestroy can cancel an order request still in flight.
     */
    private Call call;
    /**
     * Last parsed order response; jumpSuccessActivity reads its data and integral.
     */
    private BaseEntity baseEntity;
    private Gson gson = new Gson();
    private CheckPayPwdPresenter checkPayPwdPresenter;
    private PayFragment payPwdDialog;
    private HashMap<String, String> requestHashp;
    private String albumId;
    private String albumName;
    private String albumType;
    private String productNum;
    private String productName;
    private String productMoney;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_pay_center);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // DATA must be present as a HashMap<String,String> of order fields; the same map becomes
        // the request body and gets PAY_METHOD added before each request.
        requestHashp = (HashMap<String, String>) intent.getSerializableExtra("DATA");
        albumId = intent.getStringExtra("DATA_EXTRA1");
        albumName = intent.getStringExtra("DATA_EXTRA2");
        albumType = intent.getStringExtra("DATA_EXTRA3");
        LogUtils.e(requestHashp.toString());
        productNum = requestHashp.get("PRODUCT_NUM");
        productName= requestHashp.get("PRODUCT_NAME");
        productMoney= requestHashp.get("PRODUCT_MONEY");

        mPayInfo = new PayUtil.PayInfo();
        showChoosePayWayDialog();
    }

    private void showChoosePayWayDialog() {
        choosePayWayDialog = new BottomDialog(mActivity) {
            @Override
            protected void initView(View view) {
                View payTypeZfb = view.findViewById(R.id.ll_pay_type_zfb);
                View payTypeWx = view.findViewById(R.id.ll_pay_type_wx);
                payTypeZfb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In handlerPrePayResult's mapping, 1 leads to Alipay and 2 to WeChat.
                        mPayInfo.setPAY_METHOD("1");
                        requestPay();
                    }
                });
                payTypeWx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
        // Written into the shared request map, so a retry after setting a password sends the same
        // method again.
        requestHashp.put("PAY_METHOD", mPayInfo.getPAY_METHOD());
        // handleRSA adds its timestamp and token fields to requestHashp itself and returns the
        // encrypted one-entry map that is actually sent.
        Call<ResponseBody> mCall = RetrofitManager.getInstance().addOrderS(RSAHandler.handleRSA(requestHashp));
        call = mCall;
        mCall.enqueue(new CallBack<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    if (body == null) {
                        showToast("网络错误");
                        mPayInfo.setPAYRESULT_CODE(-5);
                        setPayResult();
                        return;
                    }
                    // string() reads and closes the body, so it is read once and the text is
                    // reused for every later parse.
                    String string = body.string();
                    LogUtils.e(string);
                    // Parsed first as a plain BaseEntity only to read code and msg; each payment
                    // handler parses the same text again with its own data type.
                    baseEntity = gson.fromJson(string, BaseEntity.class);
                    String code = baseEntity.getCode();
                    String msg = baseEntity.getMsg();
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
                // A cancel from onDestroy also lands here; returning skips the toast and the
                // finish on a screen already going away.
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
        CommonConfirmDialogFragment dialog = new CommonConfirmDialogFragment();
        Bundle extras = new Bundle();
        extras.putString("dialog_common_tips", "您还没有设置支付密码");
        extras.putString("dialog_common_confirm", "前往设置");
        extras.putString("dialog_common_cancle", "取消");
        dialog.setArguments(extras);
        dialog.setCommonDialogBottomClickListener(new CommonConfirmDialogFragment.CommonDialogBottomClickListener() {
            @Override
            public void onComfirm() {
                Intent intent2 = new Intent(mActivity, ChangeZFPwdActivity.class);
                startActivityForResult(intent2, REQUEST_CODE_SETPWD);
            }

            @Override
            public void onCancle() {
                // Declining to set a password counts as a cancellation.
                mPayInfo.setPAYRESULT_CODE(0);
                setPayResult();
            }
        });
        dialog.show(getSupportFragmentManager(), "setPayPwd");
    }

    private void setPayResult() {
        // Code -5 gets no toast here because the request path already showed one.
        if (1 != mPayInfo.getPAYRESULT_CODE()) {//支付结果不是成功，要统一提示下
            if (mPayInfo.getPAYRESULT_CODE() == 0) {
                showToast(STRING_PAYRESULT_CANCLE);
            } else if (-1 == mPayInfo.getPAYRESULT_CODE()) {
                showToast(STRING_PAYRESULT_FAIL);
            }
        }
        // On success the chooser is dismissed without triggering its finish, then mPayInfo is
        // published, the result screen opened and this screen finished.
        if (1 == mPayInfo.getPAYRESULT_CODE()) {
            if (null != choosePayWayDialog && choosePayWayDialog.isShowing()) {
                dialogCallbackStateUsable = false;
                choosePayWayDialog.dismiss();
            }
            EventBus.getDefault().post(mPayInfo);
            jumpSuccessActivity();
            finish();
        } else {
            // On any other code the screen stays open while the chooser is still showing, so the
            // user can pick again; mPayInfo is posted and the screen finished only once the
            // chooser is gone.
            if (null == choosePayWayDialog || !choosePayWayDialog.isShowing()) {
                EventBus.getDefault().post(mPayInfo);
                finish();
            }
        }
    }

    private void jumpSuccessActivity() {
        // Order fields default to empty strings and stay so if the data cannot be parsed.
        String str = "", str2 = "", orderId = "";
        ResultBean resultBean = null;
        try {
            // data was read into a generic BaseEntity, so it is written back to JSON and parsed
            // again as ResultBean to get typed fields.
            String data = gson.toJson(baseEntity.getData());
            resultBean = gson.fromJson(data, ResultBean.class);
            orderId = resultBean.getORDER_ID();
            str2 = resultBean.getORDER_NO();
            str = resultBean.getORDER_TIME();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        startActivity(new Intent(getApplicationContext(), OrderSubmitResultActivity.class)
                .putExtra("albumId", albumId)
                .putExtra("albumName", albumName)
                    .putExtra("OrderId",orderId)
                    .putExtra("orderNo",str2)
                    .putExtra("orderTime",str)
                .putExtra("integral",baseEntity.getIntegral())
                .putExtra("orderNumber",productNum)
                .putExtra("PRODUCT_MONEY",productMoney)
                .putExtra("PAY_METHOD",mPayInfo.getPAY_METHOD())
                .putExtra("albumType",albumType)
                .putExtra("orderName",productName));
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
        // After this cancel, onFailure sees isCanceled and returns quietly.
        if (null != call && call.isExecuted()) {
            call.cancel();
        }
        if (null != mHandler) {
            // Drops an Alipay result already queued so mHandler does not call setPayResult after
            // destroy.
            mHandler.removeMessages(MESSAGE_CODE_ALIPAY);
        }
        if ("5".equals(mPayInfo.getPAY_METHOD())) {
        }
    }


    private void handlerPrePayResult(String data) {
        String payType = mPayInfo.getPAY_METHOD();
        int tempType = -1;
        // Maps the PAY_METHOD code to a handler index; for example PAY_METHOD "1" gives 2, which
        // runs handlerAliPay. An unlisted method leaves -1, and no handler runs.
        switch (payType) {
            case "2":
                tempType = 0;
                break;
            case "1":
                tempType = 2;
                break;
            case "4":
                tempType = 4;
                break;
            case "5":
                tempType = 3;
                break;
            case "3":
                tempType = 1;
                break;
        }
        switch (tempType) {
            case 0://微信
                handlerWechat(data);
                break;
            case 1://零钱
                handlerAccount(data);
                break;
            case 2://支付宝
                handlerAliPay(data);
                break;
            case 3://华为支付
                handlerHUAWEIPay(data);
                break;
            case 4://内购
                handlerInnerPay(data);
                break;
        }
    }

    private final int MESSAGE_CODE_ALIPAY = 11;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_CODE_ALIPAY) {
                String resultCode = msg.obj.toString();
                LogUtils.e("resultCode:" + resultCode);
                // Matches by substring on the whole result text; 6001 is tested before 9000, and
                // anything else, including an empty result, counts as failure.
                if (resultCode.contains("6001")) {//取消
                    mPayInfo.setPAYRESULT_CODE(0);
                } else if (resultCode.contains("9000")) {//成功
                    mPayInfo.setPAYRESULT_CODE(1);
                } else {//失败(4000....)
                    mPayInfo.setPAYRESULT_CODE(-1);
                }
                setPayResult();
            }
        }
    };

    private void handlerAliPay(String data) {
        BaseEntity<ShopBackInfoBean> prePayOrderBean = gson.fromJson(data, new TypeToken<BaseEntity<ShopBackInfoBean>>() {
        }.getType());
        final String sign_content = prePayOrderBean.getData().getSIGN_CONTENT();
        LogUtils.e(sign_content);
        // PayTask.pay blocks until the Alipay flow ends, so it runs on a worker thread and hands
        // its result back through mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                String result = alipay.pay(sign_content, true);
                Message message = new Message();
                message.what = MESSAGE_CODE_ALIPAY;
                message.obj = result;
                mHandler.sendMessage(message);
            }
        }).start();
    }

    private void handlerHUAWEIPay(String data) {
        try {
            String title = mPayInfo.getPAY_TITLE();
            BaseEntity<ShopBackInfoBean> prePayOrderBean = gson.fromJson(data, new TypeToken<BaseEntity<ShopBackInfoBean>>() {
            }.getType());
            ShopBackInfoBean data1 = prePayOrderBean.getData();
            String ORDER_NO = data1.getORDER_NO();
            String ORDER_MONEY = data1.getORDER_MONEY();
            // The order number and amount come from the server's prepay data; the outcome is
            // handled by eventHuawei when an HWPayResultBean is posted.
            PayReq req = HWPayUtil.getIntance().createPayReq(title, title, ORDER_NO, ORDER_MONEY);
            HWPayUtil.getIntance().pay(req, this);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the set-password request is handled: success repeats the order request, and any
        // other result counts as cancelled.
        if (requestCode == REQUEST_CODE_SETPWD) {
            if (resultCode == RESULT_OK) {
                requestPay();
            } else {
                mPayInfo.setPAYRESULT_CODE(0);
                setPayResult();
            }
        }
    }

    private void handlerAccount(final String data) {
        final BaseEntity<ShopBackInfoBean> prePayOrderBean = gson.fromJson(data, new TypeToken<BaseEntity<ShopBackInfoBean>>() {
        }.getType());
        // A rejected password only shows the message; the password dialog stays open for another
        // try.
        checkPayPwdPresenter = new CheckPayPwdPresenter(new CheckPayPwdView() {
            @Override
            public void onCheckPayPwd() {
                // Success closes the password dialog, sets code 1 and hands off to setPayResult,
                // which opens the result screen.
                payPwdDialog.dismiss();
                mPayInfo.setPAYRESULT_CODE(1);
                showToast(STRING_PAYRESULT_SUCCESS);
                setPayResult();
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
        Bundle extras = new Bundle();
        extras.putString("extra_content", "¥ " + mPayInfo.getPAY_MONEY());
        payPwdDialog = new PayFragment();
        payPwdDialog.setArguments(extras);
        payPwdDialog.setPaySuccessCallBack(new PayPwdView.InputCallBack() {
            @Override
            public void onInputFinish(String result) {
                // Sends the entered password with the order number from the prepay data and the
                // fixed value 9.
                checkPayPwdPresenter.checkPayPwd(result, prePayOrderBean.getData().getORDER_NO(), Integer.parseInt("9"));
            }
        });
        payPwdDialog.show(getSupportFragmentManager(), "PayFragment");
    }

    private void handlerWechat(String data) {
        final BaseEntity<ShopBackInfoBean1> bean = gson.fromJson(data, new TypeToken<BaseEntity<ShopBackInfoBean1>>() {
        }.getType());
        ShopBackInfoBean1 prePayOrderBean = bean.getData();
        // Copies the seven signing fields into a new bean, which is passed to WXPayEntryActivity
        // as the serializable DATA extra.
        ShopBackInfoBean1 shopBackInfoBean = new ShopBackInfoBean1();
        shopBackInfoBean.setAppid(prePayOrderBean.getAppid());
        shopBackInfoBean.setNoncestr(prePayOrderBean.getNoncestr());
        shopBackInfoBean.setPackageValue(prePayOrderBean.getPackageValue());
        shopBackInfoBean.setPartnerid(prePayOrderBean.getPartnerid());
        shopBackInfoBean.setPrepayid(prePayOrderBean.getPrepayid());
        shopBackInfoBean.setSign(prePayOrderBean.getSign());
        shopBackInfoBean.setTimestamp(prePayOrderBean.getTimestamp());
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", shopBackInfoBean);
        startActivity(new Intent(getApplicationContext(), WXPayEntryActivity.class).putExtras(bundle));
    }


    /**
     * Depends on the EventBus registration from onCreate; the event code is used as is, so only 1
     * reaches the success path in setPayResult.
     */
    @Subscribe
    public void eventWechat(WechatPayResultBean wechatPayResultBean) {
        mPayInfo.setPAYRESULT_CODE(wechatPayResultBean.code);
        setPayResult();
    }

    @Subscribe
    public void eventHuawei(HWPayResultBean wechatPayResultBean) {
        mPayInfo.setPAYRESULT_CODE(wechatPayResultBean.code);
        setPayResult();
    }

    private void handlerInnerPay(String data) {

    }

    @Override
    protected void loadData() {

    }

    /**
     * Gson fills these fields by their JSON names, so the server keys must match them exactly.
     */
    class ResultBean{
        private String ORDER_ID;
        private String ORDER_NO;
        private String ORDER_TIME;

        public String getORDER_ID() {
            return ORDER_ID;
        }

        public String getORDER_NO() {
            return ORDER_NO;
        }

        public String getORDER_TIME() {
            return ORDER_TIME;
        }
    }

}
