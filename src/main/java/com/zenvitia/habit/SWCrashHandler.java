package com.zenvitia.habit;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * 全局异常捕获: writes the stack trace of an uncaught exception to crash.txt in the app's files
 * folder, then hands the exception on to the handler that was installed before.
 */
public class SWCrashHandler implements Thread.UncaughtExceptionHandler {

    private static SWCrashHandler instance;
    private Thread.UncaughtExceptionHandler defaultHandler;

    private SWCrashHandler() {
    }

    public static synchronized SWCrashHandler getInstance() {
        if (instance == null) {
            instance = new SWCrashHandler();
        }
        return instance;
    }

    public void init(Context context) {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(HabitApplication.files, "crash.txt"), true))) {
            ex.printStackTrace(writer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
