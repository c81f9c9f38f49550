package com.zenvitia.habit.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.zenvitia.habit.R;

/**
 * A cloud drifting across the sky of the habit page. Each moveLeft() call (HabitFragment sends one
 * every 30 ms) shifts it a step to the left; once it has left the view it comes back in from the
 * right edge.
 */
public class RollView extends View {

    private static final int STEP = 1;
    private Bitmap cloud;
    private float x = Float.NaN;

    public RollView(Context context) {
        super(context);
    }

    public RollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void moveLeft() {
        if (getWidth() == 0) return;
        if (Float.isNaN(x)) {
            x = getWidth();
        }
        Bitmap bitmap = cloud();
        x -= STEP;
        if (bitmap == null || x < -bitmap.getWidth()) {
            x = getWidth();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = cloud();
        if (bitmap == null) return;
        float left = Float.isNaN(x) ? (getWidth() - bitmap.getWidth()) / 2f : x;
        canvas.drawBitmap(bitmap, left, (getHeight() - bitmap.getHeight()) / 2f, null);
    }

    private Bitmap cloud() {
        if (cloud == null) {
            cloud = BitmapFactory.decodeResource(getResources(), R.drawable.cloud);
        }
        return cloud;
    }
}
