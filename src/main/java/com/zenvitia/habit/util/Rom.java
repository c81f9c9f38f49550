/*
 * Tells whether the maker the system reports is OPPO, in any letter case.
 */
package com.zenvitia.habit.util;

import android.os.Build;

/**
 * 手机系统判断
 */
public class Rom {

    public static boolean isOppo() {
        return "OPPO".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
