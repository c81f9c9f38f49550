/*
 * Sets the colour, transparency and icon shade of an activity's status bar through window flags
 * and the decor view's system UI visibility bits. New bits are OR-ed onto those already set, so
 * calls can be combined, as setTranslucentDiff does; only setOppoLightStatusBarIcon can also clear
 * a bit. setColor, setTranslucent and setStatusBarTextColorDeep return without effect below the
 * API level they need.
 */
package com.zenvitia.habit.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具类
 */
public class StatusBarUtils {

    /**
     * Colours the status bar; alpha (0 to 255) darkens the colour with a black overlay.
     */
    public static void setColor(Activity activity, int color, int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // a is the share of the colour that is kept: alpha 0 keeps it whole and 255 gives black,
        // e.g. alpha 51 keeps 0.8, so a red of 200 becomes 160.
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a);
        int green = (int) (Color.green(color) * a);
        int blue = (int) (Color.blue(color) * a);
        Window window = activity.getWindow();
        // Without this flag the window does not paint the bar background, so the colour set next
        // would not show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.rgb(red, green, blue));
    }

    /**
     * 全透明状态栏, the layout drawing under it.
     */
    public static void setTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        // LAYOUT_FULLSCREEN lets the content draw under the bar and LAYOUT_STABLE keeps the insets
        // fixed; OR-ing keeps flags set earlier, such as the light status bar bit.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * 透明状态栏, with dark status bar text for light pages.
     */
    public static void setTranslucentDiff(Activity activity) {
        setTranslucent(activity);
        setStatusBarTextColorDeep(activity);
    }

    /**
     * 图片延伸到状态栏; alpha darkens the bar, needOffsetView (may be null) is not moved.
     */
    public static void setTranslucentForImageViewInFragment(Activity activity, int alpha, View needOffsetView) {
        setTranslucent(activity);
        if (alpha > 0) {
            // Replaces the transparent colour with black at the given alpha; alpha 0 leaves the
            // bar fully transparent.
            activity.getWindow().setStatusBarColor(Color.argb(alpha, 0, 0, 0));
        }
    }

    /**
     * 状态栏文字设为深色
     */
    public static void setStatusBarTextColorDeep(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Dark status bar icons need API 23.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * OPPO: dark (true) or light (false) status bar icons.
     */
    public static void setOppoLightStatusBarIcon(Activity activity, boolean dark) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Only this bit is cleared, so the other UI flags stay as they were.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
