package com.zenvitia.habit.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zenvitia.habit.HabitApplication;

/**
 * 截图工具
 */
public class ScreenShotUtil {

    /**
     * Draws the view as it is laid out now and saves it as a JPEG in HabitApplication.images.
     * Returns the file path, for sharing.
     */
    public static String getShot(View view) {
        Bitmap bitmap = getViewBitmap(view);
        String path = FileUtils.saveBitmap(HabitApplication.images, bitmap);
        bitmap.recycle();
        return path;
    }

    /**
     * The activity's whole window as it is drawn now.
     */
    public static Bitmap getShotBitmap(Activity activity) {
        return getViewBitmap(activity.getWindow().getDecorView());
    }

    private static Bitmap getViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
