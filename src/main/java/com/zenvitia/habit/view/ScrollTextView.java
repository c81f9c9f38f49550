/*
 * Once scrolling starts, the view draws its single line of text itself at a horizontal offset,
 * which a self-reposting runnable shifts each frame and wraps around the view width. Until
 * startScroll() the normal TextView drawing is used. The runnable runs until the view is detached
 * from its window.
 */
package com.zenvitia.habit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Marquee TextView with its own speed: after startScroll() the text moves speed pixels every 16 ms,
 * to the left when negative and to the right when positive, and re-enters from the other side
 * once it has gone out.
 */
public class ScrollTextView extends TextView {

    private static final long FRAME = 16;

    /**
     * By default the text moves one pixel a frame to the left.
     */
    private float speed = -1f;
    private float offset;
    private boolean scrolling;

    private final Runnable mover = new Runnable() {
        @Override
        public void run() {
            float textWidth = getPaint().measureText(getText().toString());
            offset += speed;
            // Wraps once the text is fully out, e.g. width 300, text 120 wide, speed -1: after
            // offset passes -120 the text comes back in at 300.
            if (speed < 0 && offset < -textWidth) {
                offset = getWidth();
            } else if (speed > 0 && offset > getWidth()) {
                offset = -textWidth;
            }
            invalidate();
            postDelayed(this, FRAME);
        }
    };

    public ScrollTextView(Context context) {
        super(context);
        setSingleLine(true);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void startScroll() {
        // Starts where the normal text begins, after the left padding and any drawable.
        offset = getCompoundPaddingLeft();
        scrolling = true;
        // Removing first keeps repeated calls from running two movers at once, which would double
        // the speed.
        removeCallbacks(mover);
        postDelayed(mover, FRAME);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!scrolling) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        // Centres the glyphs vertically: ascent is negative, so subtracting half of descent plus
        // ascent moves the baseline down.
        float baseline = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(getText().toString(), offset, baseline, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mover);
    }
}
