package com.zenvitia.habit.ui;

import android.app.admin.DeviceAdminReceiver;

/**
 * Device admin component that lets picture-book study lock the screen
 * (DevicePolicyManager.lockNow). Its only policy, force-lock, is declared in res/xml/device_admin.xml.
 */
public class ScreenOffAdminReceiver extends DeviceAdminReceiver {
}
