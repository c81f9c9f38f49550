/*
 * Receives WeChat's replies to the app's share requests. Each launching or re-delivered intent is
 * passed to the shared HabitApplication.xWXApi, and the SDK then calls back onReq or onResp.
 * onResp turns the result code into a toast and a log line, then closes the screen. It posts
 * EventShareWeChatSuccessBean on the EventBus only on success, so other screens can react.
 * onClickWeChatLogin separately prepares that shared API object, creating and registering it when
 * it is absent.
 */
package com.zenvitia.habit.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.zenvitia.habit.HabitApplication;
import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.EventShareWeChatSuccessBean;
import com.zenvitia.habit.util.LogUtils;
import com.zenvitia.habit.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String TAG = "WXEntryActivity";
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
    public static String code;
    public static BaseResp resp;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank);
        HabitApplication.xWXApi.handleIntent(getIntent(), this);// 把启动这个Activity的Intent交给微信SDK处理，结果回调到onReq/onResp
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when the activity is reused
        // instead of recreated.
        setIntent(intent);
        HabitApplication.xWXApi.handleIntent(intent, this);
    }

    /**
     * Returns the shared API, or null after a toast and finish() when WeChat is not installed, so
     * callers must check for null.
     */
    public IWXAPI onClickWeChatLogin() {
        if (HabitApplication.xWXApi == null) {
            HabitApplication.xWXApi = WXAPIFactory.createWXAPI(WXEntryActivity.this, "YOUR_WECHAT_APP_ID", false);
            HabitApplication.xWXApi.registerApp("YOUR_WECHAT_APP_ID");
        }

        if (!HabitApplication.xWXApi.isWXAppInstalled()) {

            Toast.makeText(getApplicationContext(), "您手机尚未安装微信，请安装后再登录", Toast.LENGTH_SHORT).show();
            finish();
            return null;
        }

        return HabitApplication.xWXApi;

    }

    @Override
    public void onReq(BaseReq req) {
        Log.d(TAG, "onReq: ");
        // Requests coming from WeChat are not acted on; the blank screen is simply closed.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {

        // Every branch finishes the activity, so the blank layout never stays on screen after a
        // reply.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                LogUtils.e("分享成功");
                ToastUtil.show(WXEntryActivity.this, "分享成功");
                EventBus.getDefault().post(new EventShareWeChatSuccessBean());
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtil.show(WXEntryActivity.this, "已取消");
                LogUtils.e("取消分享");
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtil.show(WXEntryActivity.this, "发送请求被拒绝");
                LogUtils.e("发送请求被拒绝");
                finish();
                break;
            default:
                ToastUtil.show(WXEntryActivity.this, "分享失败");
                LogUtils.e("分享失败: " + resp.errCode);
                finish();
                break;
        }

    }
}
