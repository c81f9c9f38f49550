/*
 * Opens activity pages through one lazily created shared instance, optionally with the app's enter
 * and exit animations.
 */
package com.zenvitia.habit.util;

import android.app.Activity;
import android.content.Intent;

import com.zenvitia.habit.R;

public class ScreenManager {

    private static ScreenManager instance;

    private ScreenManager() {
    }

    /**
     * The instance is built on the first call and returned on every later one.
     */
    public static ScreenManager getScreenManager() {
        if (instance == null) {
            instance = new ScreenManager();
        }
        return instance;
    }

    /**
     * 打开页面，isAnim 为 true 时使用与 BaseActivity 相同的进出动画
     */
    public void StartPage(Activity activity, Intent intent, boolean isAnim) {
        activity.startActivity(intent);
        // overridePendingTransition applies to the transition just started, so it has to follow
        // startActivity.
        if (isAnim) {
            activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
        }
    }
}
