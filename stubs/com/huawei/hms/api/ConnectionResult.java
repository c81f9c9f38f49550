// Stand-in for Huawei's ConnectionResult (com.huawei.hms, not served by any Maven registry): why
// a connection to Huawei Mobile Services failed.
package com.huawei.hms.api;

public class ConnectionResult {
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
