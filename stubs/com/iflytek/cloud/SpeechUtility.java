// Stand-in for iFlytek's SpeechUtility (com.iflytek.cloud, not served by any Maven registry).
// There is no speech service here, so there is nothing to set up.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    /**
     * @param params e.g. "appid=..."
     */
    public static void createUtility(Context context, String params) {
    }
}
