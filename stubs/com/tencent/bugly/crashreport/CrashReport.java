// Stand-in for Bugly's CrashReport (com.tencent.bugly:crashreport). The served library can't run
// here: its init uploads to Tencent's hosts and installs an uncaught-exception handler that ends
// the whole process (under Robolectric, the test JVM). So crashes are not reported, and these
// calls do nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
    }

    public static void setUserId(String userId) {
    }

    public static void setAppVersion(Context context, String version) {
    }
}
