/*
 * Handles a failed HMS client connection by toasting a failure message through the application
 * context, then asks HMS availability whether the error code is one the user can resolve.
 */
package com.zenvitia.habit.hwpay;

import android.os.Handler;

import com.zenvitia.habit.HabitApplication;
import com.zenvitia.habit.util.ToastUtil;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;

public class DWOnConnectionFailedListenr implements HuaweiApiClient.OnConnectionFailedListener {

    @Override
    public void onConnectionFailed(ConnectionResult result){
        result.getErrorCode();
        ToastUtil.showToast(HabitApplication.getAppContext(),"华为支付连接失败");
        if(HuaweiApiAvailability.getInstance().isUserResolvableError(result.getErrorCode())){
            result.getErrorCode();
            // new Handler() binds to the calling thread's Looper, so this callback must run on a
            // thread that has one.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                }

            });
        }

    }

}
