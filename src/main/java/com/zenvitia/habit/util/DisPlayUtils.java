/*
 * Static helpers that set a View's visibility and convert dp to pixels using the system display
 * density.
 */
package com.zenvitia.habit.util;

import android.content.res.Resources;
import android.view.View;

/**
 * 控件显示隐藏工具类
 */
public class DisPlayUtils {

    public static void setViewVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * visibility: View.VISIBLE, INVISIBLE or GONE.
     */
    public static void setViewVisible(View view, int visibility) {
        view.setVisibility(visibility);
    }

    public static void setViewInVisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public static void setViewGone(View view) {
        view.setVisibility(View.GONE);
    }

    public static int dp2px(int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
