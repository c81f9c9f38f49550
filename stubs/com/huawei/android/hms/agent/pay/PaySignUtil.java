// Stand-in for Huawei's PaySignUtil (com.huawei.android.hms.agent, not served by any Maven
// registry). No pay result here is signed by Huawei, so none passes the check.
package com.huawei.android.hms.agent.pay;

import com.huawei.hms.support.api.pay.PayResultInfo;

public class PaySignUtil {

    /**
     * @return always false: nothing here can count as paid
     */
    public static boolean checkSign(PayResultInfo result, String pubKey) {
        return false;
    }
}
