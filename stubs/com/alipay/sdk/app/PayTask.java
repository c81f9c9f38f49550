// Stand-in for Alipay's PayTask (com.alipay.sdk, not served by any Maven registry). There is no
// Alipay here: every payment answers at once that the user cancelled (resultStatus 6001), never
// that it was paid (9000).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * @param orderInfo   the signed order string from the server
     * @param showLoading whether Alipay would show its loading view
     * @return the result string, always the cancelled one
     */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
