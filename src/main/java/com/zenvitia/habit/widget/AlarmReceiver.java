package com.zenvitia.habit.widget;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.LocationNotificationBean;
import com.zenvitia.habit.util.LocationNotificationManager;

/**
 * Daily habit reminder. LocationNotificationManager.addHabitTip sets a repeating alarm to this
 * receiver with the user habit id in "DATA" and the user id in "DATA_EXTRA1". Each time it fires
 * the reminder is looked up in localDB; while it is still there a notification is shown, and
 * tapping it opens the app. A reminder removed with its habit stays silent.
 */
public class AlarmReceiver extends BroadcastReceiver {

    private static final String CHANNEL_ID = "habit_reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        String userHabitId = intent.getStringExtra("DATA");
        String userId = intent.getStringExtra("DATA_EXTRA1");
        LocationNotificationBean reminder = LocationNotificationManager.getInstance().findHabitNotification(context, userId, userHabitId);
        if (reminder == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "习惯培养提醒", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The same id as the JPush local notification, so the two do not stack.
        int id = (int) reminder.getNotificationId();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("习惯培养提醒")
                .setContentText("您的《" + reminder.getHabitName() + "》习惯需要培养了，赶紧去培养吧")
                .setAutoCancel(true);
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, id, launch, PendingIntent.FLAG_UPDATE_CURRENT));
        }
        manager.notify(id, builder.build());
    }
}
