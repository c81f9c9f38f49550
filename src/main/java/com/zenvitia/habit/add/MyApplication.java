/*
 * Gives code in this package a static way to get the application Context, delegating to
 * HabitApplication.getAppContext.
 */
package com.zenvitia.habit.add;

import android.content.Context;

import com.zenvitia.habit.HabitApplication;

public class MyApplication  {

    public static Context getContext() {
        return HabitApplication.getAppContext();
    }
}
