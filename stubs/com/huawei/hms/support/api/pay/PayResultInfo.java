// Stand-in for Huawei's PayResultInfo (com.huawei.hms, not served by any Maven registry): the
// outcome of a payment, 0 for paid and 30000 for cancelled.
package com.huawei.hms.support.api.pay;

public class PayResultInfo {
    private int returnCode;
    private String errMsg;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
