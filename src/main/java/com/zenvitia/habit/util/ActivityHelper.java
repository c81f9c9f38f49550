/*
 * Shuts the whole app down once it has stayed in the background for a while. Activities call
 * onStop and onResume from their lifecycle; onStop posts a delayed kill message to one shared
 * main-thread Handler when another package is on top, and onResume removes that message.
 */
package com.zenvitia.habit.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

import com.zenvitia.habit.HabitApplication;

import java.util.List;

public class ActivityHelper {
    public static Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CODE_KILL_APP:
                    LogUtils.e("topActivity: app is killed");
                   // Tracked activities are closed before killProcess, since nothing after that
                   // call runs in this process.
                   HabitApplication.closeAllActivity();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    break;
                default:
                    break;
            }
        }
    };
    private static final int CODE_KILL_APP = 9001;
    /**
     * Kill delay in milliseconds: 300000 / 60000 = 5 minutes.
     */
    private static long KAILL_DELAYMILLIS = 300000;

    public static void onStop(AppCompatActivity activity) {
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.RunningTaskInfo> taskList = activityManager.getRunningTasks(1);
            if (taskList != null && taskList.size() > 0) {
                ComponentName topActivity = taskList.get(0).topActivity;
                String pkg = topActivity.getPackageName();
                if (!activity.getApplicationContext().getPackageName().equals(pkg)) {
                    // Removing first keeps at most one kill queued, so each stop that leaves the
                    // app restarts the full 5-minute wait instead of stacking messages.
                    mHandler.removeMessages(CODE_KILL_APP);
                    mHandler.sendEmptyMessageDelayed(CODE_KILL_APP, KAILL_DELAYMILLIS);
                    LogUtils.e("topActivity prepare kill app");
                } else {
                    // Another of this app's activities is on top, as when a new screen opens, so
                    // any pending kill is dropped.
                    mHandler.removeMessages(CODE_KILL_APP);
                }
                LogUtils.e("topActivity:" + topActivity);
            }
        }
    }

    public static void onResume() {
        mHandler.removeMessages(CODE_KILL_APP);
        LogUtils.e("topActivity cancle kill app");
        // Builds a log line only, listing the tracked activity class names joined by "--".
        StringBuilder stringBuilder = new StringBuilder();
        for (AppCompatActivity activity : HabitApplication.mActivitys) {
            stringBuilder.append(activity.getClass().getSimpleName()).append("--");
        }
        LogUtils.e("current activitys:" + stringBuilder.toString());
    }
}
