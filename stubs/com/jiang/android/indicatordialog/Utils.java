/*
 * Small replacement for the indicatordialog library (com.jiang.android.indicatordialog), written
 * for this app; only its unit helper is used.
 */
package com.jiang.android.indicatordialog;

import android.content.Context;

public class Utils {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
