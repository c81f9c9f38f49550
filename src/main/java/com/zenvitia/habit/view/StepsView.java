/*
 * Draws a row of step dots joined by lines, with a centred title under each, and sizes its own
 * height to fit. setTitle, next and reset change the titles or the current index and then redraw.
 * current always stays within the titles, or at 0 when there are none.
 */
package com.zenvitia.habit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.zenvitia.habit.R;

/**
 * Step indicator: one dot per title on a line, with the title under it. Steps up to the current
 * one are drawn in the app colour, the rest in grey. reset() goes back to the first step and
 * next() moves on by one, stopping at the last.
 */
public class StepsView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int doneColor;
    private final int todoColor = 0xFFE5E5E5;
    private final float radius;
    private String[] titles = new String[0];
    private int current;

    public StepsView(Context context) {
        this(context, null);
    }

    public StepsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        doneColor = getResources().getColor(R.color.appColor);
        radius = dp(6);
        paint.setStrokeWidth(dp(2));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        textPaint.setColor(0xFF666666);
    }

    public void setTitle(String[] titles) {
        this.titles = titles == null ? new String[0] : titles;
        // Clamps the current step into the new list, e.g. current 4 with three titles becomes 2;
        // an empty list gives 0.
        current = Math.min(current, Math.max(0, this.titles.length - 1));
        requestLayout();
        invalidate();
    }

    public void next() {
        if (current < titles.length - 1) {
            current++;
            invalidate();
        }
    }

    public void reset() {
        current = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is one dot, an 8dp gap and a line of title text, plus padding; the width takes
        // what the parent allows.
        int height = (int) (radius * 2 + dp(8) + textPaint.getFontSpacing()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = titles.length;
        if (count == 0) return;
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        float cy = getPaddingTop() + radius;
        // Dot centres are spread evenly between left and right, which are inset by the radius so
        // the end dots stay inside the padding; a single dot sits in the middle.
        float gap = count > 1 ? (right - left) / (count - 1) : 0;
        for (int i = 0; i < count; i++) {
            float cx = count > 1 ? left + gap * i : getWidth() / 2f;
            // A step and the line leading into it share a colour, so every line up to the current
            // step is drawn as done.
            paint.setColor(i <= current ? doneColor : todoColor);
            if (i > 0) {
                // The line runs from the edge of the previous dot to the edge of this one, so it
                // crosses neither circle.
                canvas.drawLine(cx - gap + radius, cy, cx - radius, cy, paint);
            }
            canvas.drawCircle(cx, cy, radius, paint);
            if (titles[i] != null && !titles[i].isEmpty()) {
                // Subtracting the negative ascent puts the baseline so that the top of the text
                // sits 8dp below the dot.
                canvas.drawText(titles[i], cx, cy + radius + dp(8) - textPaint.ascent(), textPaint);
            }
        }
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
