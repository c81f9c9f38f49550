// Stand-in for Huawei's HMSAgent (com.huawei.android.hms.agent, not served by any Maven registry).
// There are no Huawei Mobile Services here: connect reports success so that callers go on to pay,
// and every payment answers that the user cancelled (30000), never that it was paid.
package com.huawei.android.hms.agent;

import android.app.Application;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.PayResultInfo;

public class HMSAgent {
    private static final int PAY_CANCELLED = 30000;

    public static void init(Application application) {
    }

    /**
     * Reports success (0) to handler, which may be null.
     */
    public static void connect(ConnectHandler handler) {
        if (handler != null) {
            handler.onConnect(0);
        }
    }

    public static class Pay {

        public static void pay(PayReq request, PayHandler handler) {
            PayResultInfo result = new PayResultInfo();
            result.setReturnCode(PAY_CANCELLED);
            result.setErrMsg("cancel");
            handler.onResult(PAY_CANCELLED, result);
        }
    }
}
