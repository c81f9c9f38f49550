/*
 * Routes log calls to one pluggable LogNode held in a static field, using Android's log priority
 * values. Each d, i, w and e overload supplies its priority and passes null for an omitted message
 * or throwable, ending in the four-argument println. Until setLogNode is given a node, every call
 * is dropped.
 */
package com.zenvitia.habit.hwpay;

public class Log {
    public static final int DEBUG = android.util.Log.DEBUG;

    public static final int INFO = android.util.Log.INFO;

    public static final int WARN = android.util.Log.WARN;

    public static final int ERROR = android.util.Log.ERROR;

    /**
     * Shared by all callers in the process; replacing it redirects every later log line.
     */
    private static LogNode mLogNode;

    public interface LogNode {
        public void println(int priority, String tag, String msg, Throwable tr);
    }

    public static LogNode getLogNode() {
        return mLogNode;
    }

    public static void setLogNode(LogNode node) {
        mLogNode = node;
    }

    public static void d(String tag, String text, Throwable tr) {
        println(DEBUG, tag, text, tr);
    }

    public static void d(String tag, String text) {
        println(DEBUG, tag, text, null);
    }

    public static void i(String tag, String text, Throwable tr) {
        println(INFO, tag, text, tr);
    }

    public static void i(String tag, String text) {
        println(INFO, tag, text, null);
    }

    public static void w(String tag, String text, Throwable tr) {
        println(WARN, tag, text, tr);
    }

    public static void w(String tag, String text) {
        println(WARN, tag, text, null);
    }

    public static void w(String tag, Throwable tr) {
        println(WARN, tag, null, tr);
    }

    public static void e(String tag, String text, Throwable tr) {
        println(ERROR, tag, text, tr);
    }

    public static void e(String tag, String text) {
        println(ERROR, tag, text, null);
    }

    public static void println(int priority, String tag, String msg,
                               Throwable tr) {
        // The node is checked on each call, so passing null to setLogNode turns logging off.
        if (null != mLogNode) {
            mLogNode.println(priority, tag, msg, tr);
        }
    }

    public static void println(int priority, String tag, String msg) {
        println(priority, tag, msg, null);
    }
}
