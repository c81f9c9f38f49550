// Stand-in for Umeng's MobclickAgent (com.umeng.analytics, not served by any Maven registry).
// There is no analytics here: page visits are not recorded.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
