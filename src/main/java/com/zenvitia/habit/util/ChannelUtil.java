/*
 * Tells whether the app was built for the huawei channel by reading the UMENG_CHANNEL meta-data
 * value from the app's own manifest.
 */
package com.zenvitia.habit.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.zenvitia.habit.HabitApplication;

/**
 * Describe: 取渠道的工具类
 */
public class ChannelUtil {

    /**
     * 是否是华为渠道
     *
     */
    public static boolean isHuaWei(){
        boolean isHuawei=false;
        try {
            ApplicationInfo applicationInfo =
                    HabitApplication.ctx.getPackageManager().getApplicationInfo(HabitApplication.ctx.getPackageName(), PackageManager.GET_META_DATA);
            String channelName=applicationInfo.metaData.getString("UMENG_CHANNEL");
            // The match is a case-sensitive substring test. An empty value or a package that can't
            // be found gives false.
            if(!TextUtils.isEmpty(channelName)&&channelName.contains("huawei")){
                isHuawei=true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return isHuawei;
    }
}
