/*
 * Starts a WeChat Pay request from order data passed in the intent and relays the outcome. When
 * the "DATA" extra holds a ShopBackInfoBean1, onCreate registers an API object under that bean's
 * app id. Half a second later, wechatPay builds a PayReq from the bean's fields and sends it. When
 * WeChat returns to this activity without that extra, only the reply is handled. onResp posts a
 * WechatPayResultBean on the EventBus (1 for success, -1 for a general error, 0 for a user cancel)
 * and closes the screen.
 */
package com.zenvitia.habit.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.ShopBackInfoBean1;
import com.zenvitia.habit.pay.WechatPayResultBean;
import com.zenvitia.habit.util.AppConstant;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
    /**
     * Set on both paths of onCreate and reused by onNewIntent to route later replies to onResp.
     */
    private IWXAPI api;
    private ShopBackInfoBean1 bean1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

		Bundle bundle = getIntent().getExtras();
		// Null when the intent carries no "DATA" extra, which selects the reply-only path below.
		bean1 = (ShopBackInfoBean1) bundle.getSerializable("DATA");


		setContentView(R.layout.pay_result);
		if (bean1 == null) {
			// WeChat's answer after the paying screen was destroyed carries no order: only the answer is handled.
			api = WXAPIFactory.createWXAPI(this, AppConstant.WECHAT_APP_ID);
			api.handleIntent(getIntent(), this);
			return;
		}
    	
    	// Registers under the app id that came with the order rather than the constant used on the
    	// reply-only path.
    	api = WXAPIFactory.createWXAPI(this, bean1.getAppid());
        api.registerApp(bean1.getAppid());
    	api.handleIntent(getIntent(), this);

		// 延迟发起支付请求
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				String appid=bean1.getAppid();
				String partnerid=bean1.getPartnerid();
				String prepayid=bean1.getPrepayid();
				String noncestr=bean1.getNoncestr();
				String timestamp=bean1.getTimestamp();
				String package_value=bean1.getPackageValue();
				String sign=bean1.getSign();
				// Arguments line up by position with wechatPay's parameters: partnerid becomes
				// MCH_ID and package_value becomes PACKAGE. extData is always the fixed text "app
				// data".
				wechatPay(appid,partnerid,prepayid,noncestr,timestamp,package_value,sign,"app data");
			}
		},500);

    }
    

	protected void wechatPay(String APPID, String MCH_ID, String PREPAY_ID, String NONCESTR, String TIMESTAMP, String PACKAGE,
			String SIGN, String APP_DATA) {
        // A second API object under the same app id sends the request, while later intents still
        // reach onResp through the field api.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, APPID, false);
        msgApi.registerApp(APPID);
		msgApi.handleIntent(getIntent(), this);

    	PayReq request = new PayReq();
        request.appId = APPID;
        request.partnerId = MCH_ID;
        request.prepayId= PREPAY_ID;
        request.nonceStr= NONCESTR;
        request.timeStamp= TIMESTAMP;
        request.packageValue = PACKAGE;
        request.sign= SIGN;
        request.extData = APP_DATA;
        // The outcome is not returned here; it arrives later as an intent to this activity, and
        // onResp receives it.
        msgApi.sendReq(request);
    }
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		api.handleIntent(intent, this);
	}

    @Override
	public void onReq(BaseReq req) {
	}

			
	@Override
	public void onResp(BaseResp resp) {
		// Only these three codes post a result and finish; any other code leaves the screen open
		// and posts no event.
		if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
			EventBus.getDefault().post(new WechatPayResultBean(1));
			finish();
		} else if (resp.errCode == BaseResp.ErrCode.ERR_COMM) {
			EventBus.getDefault().post(new WechatPayResultBean(-1));
			finish();
		} else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
			EventBus.getDefault().post(new WechatPayResultBean(0));
			finish();
		}
	}
}
