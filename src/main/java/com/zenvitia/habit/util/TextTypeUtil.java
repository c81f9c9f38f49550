/*
 * One static helper taking a TextView and a Context; calling it changes nothing.
 */
package com.zenvitia.habit.util;

import android.content.Context;
import android.widget.TextView;

public class TextTypeUtil {

    public static void setText(TextView textView, Context context) {
    }
}
