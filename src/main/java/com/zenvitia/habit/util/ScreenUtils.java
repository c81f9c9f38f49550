package com.zenvitia.habit.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {

    /**
     * Width of the display in pixels, as the resources see it.
     */
    public static int widthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Full physical width, system bars included.
     */
    public static int getScreenWidth(Activity activity) {
        return getRealMetrics(activity).widthPixels;
    }

    /**
     * Full physical height, system bars included, so the ratio to the width tells a tall screen.
     */
    public static int getScreenHeight(Activity activity) {
        return getRealMetrics(activity).heightPixels;
    }

    private static DisplayMetrics getRealMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
