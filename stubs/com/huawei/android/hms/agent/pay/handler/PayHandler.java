// Stand-in for Huawei's PayHandler (com.huawei.android.hms.agent, not served by any Maven
// registry): the result of HMSAgent.Pay.pay.
package com.huawei.android.hms.agent.pay.handler;

import com.huawei.hms.support.api.pay.PayResultInfo;

public interface PayHandler {

    void onResult(int statusCode, PayResultInfo payResultInfo);
}
