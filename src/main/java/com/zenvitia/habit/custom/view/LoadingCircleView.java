/*
 * Ring progress view. setProgerss stores a clamped percent and may ask for a redraw. onDraw then
 * paints a full translucent track, the progress arc over it, and the percent text at the centre.
 */
package com.zenvitia.habit.custom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.zenvitia.habit.R;

/**
 * Download progress as a ring that fills clockwise from the top, with the percentage in the
 * middle.
 */
public class LoadingCircleView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float ringWidth;
    /**
     * White with alpha 0x66, so the track shows as a faint full ring.
     */
    private final int trackColor = 0x66FFFFFF;
    private final int progressColor;
    private int progress;

    public LoadingCircleView(Context context) {
        this(context, null);
    }

    public LoadingCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4dp converted to pixels, for example 8px at density 2.
        ringWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        progressColor = getResources().getColor(R.color.appColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Given in sp, so the text follows the user's font scale.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * Sets the progress in percent, kept within 0..100. With refresh the view redraws; that may be
     * asked from any thread, as download callbacks can come from a worker.
     */
    public void setProgerss(int progress, boolean refresh) {
        // For example, 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        if (refresh) {
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke straddles the path, so subtracting a whole ring width leaves a margin. On a
        // 200×160 view with an 8px ring, radius is 72 and the stroke spans 68–76 from the centre,
        // inside 80.
        float radius = Math.min(getWidth(), getHeight()) / 2f - ringWidth;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        ringPaint.setColor(trackColor);
        // The track is drawn first so the progress arc covers it.
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(progressColor);
        // -90 starts the arc at the top. The float multiply keeps partial sweeps, so 25 gives 90°,
        // ending at the right.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, ringPaint);
        // ascent is negative, so subtracting the mean of descent and ascent moves the baseline
        // down to centre the text vertically.
        canvas.drawText(progress + "%", cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
