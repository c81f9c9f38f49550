package com.zenvitia.habit.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * Writes debug, info, warning and error messages to Logcat only while isDebug is true, tagging
 * each with the calling class, method and line taken from the stack.
 */
public class LogUtils {

    /**
     * 控制日志输出, app发布时关闭日志
     */
    private static boolean isDebug;
    private static String customTagPrefix = "LogUtils";

    public static void d(String content) {

        // 输出调试信息
        if (isDebug) {
            Log.d(generateTag(), content);
        }
    }

    public static void i(String content) {

        // 输出信息日志
        if (isDebug) {
            Log.i(generateTag(), content);
        }
    }

    public static void w(String content) {

        // 输出警告日志
        if (isDebug) {
            Log.w(generateTag(), content);
        }
    }

    public static void e(String content) {

        // 输出错误日志
        if (isDebug) {
            Log.e(generateTag(), "" + content);
        }
    }

    private static String generateTag() {
        // Index 2 skips generateTag and the d/i/w/e method that called it, reaching their caller;
        // calling generateTag from any other depth would tag the wrong frame.
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String className = caller.getClassName();
        String tag = "%s.%s(L:%d)";
        tag = String.format(tag, className.substring(className.lastIndexOf(".") + 1), caller.getMethodName(),
                caller.getLineNumber());
        tag = TextUtils.isEmpty(customTagPrefix) ? tag : customTagPrefix + ":" + tag;
        return tag;
    }
}
