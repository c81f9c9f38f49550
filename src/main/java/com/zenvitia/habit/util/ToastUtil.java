/*
 * Shows short toasts and reuses one cached Toast per style, so a new message replaces the text of
 * the visible toast instead of queueing another. Each cached Toast keeps the Context it was first
 * created with.
 */
package com.zenvitia.habit.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

    private static Toast toast;
    private static Toast centerToast;


    public static void show(Context context, String str) {
        if (centerToast == null) {
            centerToast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
            // Gravity is set only once, at creation; later calls just swap the text.
            centerToast.setGravity(Gravity.CENTER, 0, 0);//设置toast位置
        }
        centerToast.setText(str);
        centerToast.show();
    }

    /**
     * A toast at the default position, unlike show, which centres it.
     */
    public static void showToast(Context context, String str) {
        if (toast == null) {
            toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
        }
        toast.setText(str);
        toast.show();
    }

}
