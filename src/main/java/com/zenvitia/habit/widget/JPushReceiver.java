package com.zenvitia.habit.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.zenvitia.habit.bean.JpushExtraBean;
import com.zenvitia.habit.util.NotificationMessageUtil;
import com.google.gson.Gson;

/**
 * JPush receiver. A tapped push arrives as JPush's notification-opened broadcast with the
 * message's extras JSON, which NotificationMessageUtil turns into the screens to open.
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            JpushExtraBean extraBean = new Gson().fromJson(intent.getStringExtra(JPushInterface.EXTRA_EXTRA), JpushExtraBean.class);
            NotificationMessageUtil.handleMessage(context, extraBean);
        }
    }
}
