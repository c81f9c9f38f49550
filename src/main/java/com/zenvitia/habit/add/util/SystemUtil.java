/*
 * Static helpers for system services. They read the app's version name, open the dialer with the
 * service number, measure the screen and the status bar, and tint the status bar with the app
 * colour. Each helper stands alone, so no call order is needed.
 */
package com.zenvitia.habit.add.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

import com.zenvitia.habit.HabitApplication;
import com.zenvitia.habit.R;
import com.zenvitia.habit.util.StatusBarUtils;

/**
 * 系统相关工具类
 */
public class SystemUtil {

    /**
     * 当前版本名, "" when the package can't be read.
     */
    public static String getVersionName() {
        // Uses the application context, so the caller needs no Activity.
        Context context = HabitApplication.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 拨打客服电话
     */
    public static void callServicePhone(Activity activity) {
        callPhone(activity, activity.getString(R.string.service_phone));
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starting an activity from a context that is not an Activity, such as the application
        // context, requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Activity activity) {
        // Looks up the framework's own dimen by name. An id of 0 means it was not found, and the
        // method then returns height 0.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 状态栏着色为主题色
     */
    public static void setTintBar(Activity activity) {
        StatusBarUtils.setColor(activity, ContextCompat.getColor(activity, R.color.appColor), 0);
    }
}
