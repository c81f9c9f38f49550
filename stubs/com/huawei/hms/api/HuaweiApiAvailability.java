// Stand-in for Huawei's HuaweiApiAvailability (com.huawei.hms, not served by any Maven registry).
// Huawei Mobile Services can't be installed here, so no error is one the user can resolve.
package com.huawei.hms.api;

public class HuaweiApiAvailability {
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public boolean isUserResolvableError(int errorCode) {
        return false;
    }
}
