/*
 * Builds signed payment requests and runs them through the HMS agent, reporting each outcome as an
 * HWPayResultBean on the default EventBus. createPayReq fills a PayReq and signs it with
 * Utils.getSign. pay connects the agent, submits the request when the connect code is 0, and hands
 * each result, including a failed connect, to parsePayResult. Callers learn the outcome only by
 * subscribing on EventBus: 1 for success with a valid signature, 0 for a cancel, -1 otherwise.
 */
package com.zenvitia.habit.hwpay;

import android.app.Activity;

import com.zenvitia.habit.pay.HWPayResultBean;
import com.zenvitia.habit.util.LogUtils;
import com.zenvitia.habit.util.StrUtil;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.PayResultInfo;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class HWPayUtil {
    private static HWPayUtil intance;

    private final String APPID = "YOUR_APP_ID";
    private final String CPID = "YOUR_MERCHANT_ID";

    private final String compayName="示例商户";//商户名称

    /**
     * Lazily creates one shared instance; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static HWPayUtil getIntance() {
        if (null == intance) {
            synchronized (HWPayUtil.class) {
                if (null == intance) {
                    intance = new HWPayUtil();
                }
            }
        }
        return intance;
    }

    public HWPayUtil() {
    }

    /**
     * Returns before payment finishes; the result is delivered on EventBus from the callbacks.
     */
    public void pay(final PayReq payReq, final Activity act) {

        HMSAgent.connect(new ConnectHandler() {
            @Override
            public void onConnect(int i) {
                // Connect code 0 means connected, so the request is submitted; any other code goes
                // to parsePayResult with no result info, which posts -1.
                if (i == 0) {
                    HMSAgent.Pay.pay(payReq, new PayHandler() {
                        @Override
                        public void onResult(int statusCode, PayResultInfo payResultInfo) {
                            parsePayResult(statusCode, payResultInfo, act);
                        }
                    });
                } else {
                    LogUtils.e("华为支付异常，状态码：" + i);
                    parsePayResult(i, null, act);
                }
            }
        });

    }

    /**
     * 解析支付结果，检验返回信息的签名数据，并通过EventBus发送结果
     */
    private void parsePayResult(int ret, PayResultInfo payResultInfo, Activity activity) {

        // Only a zero status together with a zero return code counts as paid, and even then the
        // signature must verify against Utils.publicKey or -1 is posted. A null result, as from a
        // failed connect, always gives -1.
        if (payResultInfo != null) {
            if (ret == 0 && payResultInfo.getReturnCode() == 0) {
                boolean isSuccess = PaySignUtil.checkSign(payResultInfo, Utils.publicKey);
                if (isSuccess) {
                    LogUtils.i("支付/订阅成功");
                    EventBus.getDefault().post(new HWPayResultBean(1));
                } else {
                    LogUtils.i("支付/订阅成功，但是签名验证失败");
                    EventBus.getDefault().post(new HWPayResultBean(-1));
                }
            } else if (30000 == payResultInfo.getReturnCode()) {
                // 用户取消
                LogUtils.i("支付失败：用户取消" + payResultInfo.getErrMsg());
                EventBus.getDefault().post(new HWPayResultBean(0));
            } else {
                LogUtils.i("支付失败：" + payResultInfo.getErrMsg());
                EventBus.getDefault().post(new HWPayResultBean(-1));
            }
        } else {
            EventBus.getDefault().post(new HWPayResultBean(-1));
        }
    }

    /**
     * 创建支付信息
     *
     * @param productName  产品名称
     * @param productDesc  产品描述
     * @param orderId      订单号
     * @param productPrice 产品价格
     */
    public PayReq createPayReq(String productName, String productDesc, String orderId, String productPrice) {
        // getSign receives this map alone, so any PayReq field the signature should cover needs a
        // matching entry here.
        HashMap<String, Object> map = new HashMap<>();
        map.put("merchantId", CPID); //注册获取的CPID
        map.put("applicationID", APPID);   //注册获取的应用ID

        //STEP1:获取必要的参数用于生成签名
        map.put("productName", productName); //请求的商品名称
        map.put("productDesc", productDesc); //请求的商品描述

        map.put("requestId", orderId); //商户的订单号
        // The price text is turned into a number, then formatted with two decimals; "9.5" becomes
        // "9.50".
        map.put("amount", String.format("%.2f", StrUtil.nullToDouble(productPrice)));          //支付金额，保留两位小数
        map.put("currency", "CNY");    //币种代码
        map.put("country", "CN");       //地区代码
        map.put("urlver", "2");         //支付回调签名验证的规则版本
        map.put("sdkChannel", 0);         //渠道编号
        map.put("url", "http://203.0.113.24:83/index.php/Pay/huaweiPay");

        PayReq payReq = new PayReq();
        payReq.productName = (String) map.get("productName");
        payReq.productDesc = (String) map.get("productDesc");
        payReq.merchantId = (String) map.get("merchantId");
        payReq.applicationID = (String) map.get("applicationID");
        payReq.amount = String.valueOf(map.get("amount"));
        payReq.requestId = (String) map.get("requestId");

        payReq.country = (String) map.get("country");
        payReq.currency = (String) map.get("currency");
        payReq.sdkChannel = 0;
        payReq.urlVer = (String) map.get("urlver");
        payReq.url = (String) map.get("url");

        //STEP2:签名方法，具体方法见Utils中的getSign方法
        payReq.sign = Utils.getSign(map);

        //STEP3：商户名称
        payReq.merchantName = compayName;
        // merchantName and serviceCatalog are set after signing and are not in the map, so they
        // are not part of what getSign was given.
        payReq.serviceCatalog = "X10";

        return payReq;
    }

    public void disconn() {
    }
}
