/*
 * Draws one habit as a pill-shaped tag. The package-private constructor stores the list position
 * and habit, and reads the name once into text. onMeasure sizes the tag to that text plus 10dp on
 * each side and 5dp above and below. onDraw paints an app-coloured rounded outline with the text
 * centred inside. setOnTagClickListener wraps the caller's listener in click and long-click
 * handlers that pass back the stored position and habit.
 */
package com.zenvitia.habit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.HabitTag;

/**
 * One habit tag of a TagContainerLayout: the habit name in a rounded outline. A tap or long press
 * is reported with the tag's position and habit.
 */
public class TagView extends View {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final int position;
    private final HabitTag.HABITLISTBean habit;
    private final String text;
    private final float paddingH;
    private final float paddingV;

    TagView(Context context, int position, HabitTag.HABITLISTBean habit) {
        super(context);
        this.position = position;
        this.habit = habit;
        // A null name becomes empty, so measureText and drawText always get a string; such a tag
        // measures as padding only.
        this.text = habit.getHABIT_NAME() == null ? "" : habit.getHABIT_NAME();
        int color = getResources().getColor(R.color.appColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dp(1));
        borderPaint.setColor(color);
        textPaint.setColor(color);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
        paddingH = dp(10);
        paddingV = dp(5);
    }

    void setOnTagClickListener(final OnTagClickListener listener) {
        // A null listener removes both handlers, so a tag stops reporting when the container's
        // listener is cleared.
        if (listener == null) {
            setOnClickListener(null);
            setOnLongClickListener(null);
            return;
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTagClick(position, habit);
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onTagLongClick(position, habit);
                // Returning true consumes the long press, so a click is not also delivered when
                // the finger lifts.
                return true;
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With text measuring 60 px and 30 px of horizontal padding, the width is 120 px; the
        // casts truncate fractions.
        int width = (int) (textPaint.measureText(text) + paddingH * 2);
        int height = (int) (textPaint.getFontSpacing() + paddingV * 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = borderPaint.getStrokeWidth() / 2;
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        // A corner radius of half the height turns both ends into semicircles.
        canvas.drawRoundRect(bounds, bounds.height() / 2, bounds.height() / 2, borderPaint);
        // ascent is negative and descent positive, so their mean is the offset from baseline to
        // glyph centre. With ascent -30 and descent 8 the mean is -11, which puts the baseline 11
        // px below the middle.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
    }

    private float dp(int value) {
        // At a display density of 3, dp(10) gives 30 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnTagClickListener {
        /**
         * position is the tag's index in the list last passed to setTags.
         */
        void onTagClick(int position, HabitTag.HABITLISTBean habit);

        void onTagLongClick(int position, HabitTag.HABITLISTBean habit);

        /** A tag's delete cross was tapped; these tags show no cross, so it is not called. */
        void onTagCrossClick(int position);
    }
}
