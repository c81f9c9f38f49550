// Stand-in for Huawei's HuaweiApiClient (com.huawei.hms, not served by any Maven registry): only
// its two callback interfaces, which the app implements; nothing here calls them.
package com.huawei.hms.api;

public interface HuaweiApiClient {

    interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
