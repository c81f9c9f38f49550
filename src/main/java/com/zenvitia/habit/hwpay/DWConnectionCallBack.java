/*
 * Reacts to HMS client connection events: a successful connect does nothing, and a suspended
 * connection shows a short toast through the application context.
 */
package com.zenvitia.habit.hwpay;

import com.zenvitia.habit.HabitApplication;
import com.zenvitia.habit.util.ToastUtil;
import com.huawei.hms.api.HuaweiApiClient;

public class DWConnectionCallBack implements HuaweiApiClient.ConnectionCallbacks {
    /**
     * 华为服务连接成功回调
     */
    @Override
    public void onConnected() {
    }

    /**
     * 华为服务连接中断
     */
    @Override
    public void onConnectionSuspended(int cause) {
        ToastUtil.showToast(HabitApplication.getAppContext(),"连接断开");
    }
}
