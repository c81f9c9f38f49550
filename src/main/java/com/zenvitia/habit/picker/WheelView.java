/*
 * Draws a list of strings as a vertical wheel whose whole scroll state is the float position; row
 * i is centred when position equals i times itemHeight. Touches go to a GestureDetector: drags
 * change position directly, while flings hand it to an OverScroller that computeScroll steps once
 * per frame. When the finger lifts with no fling running, or when a fling or snap ends, settle
 * moves position onto the nearest row. report passes the selected index to the listener only when
 * it differs from the last one reported. That happens on settling, or on every position change
 * when reportWhileScrolling is set.
 */
package com.zenvitia.habit.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * One scrolling column of the pickers. The selected row sits in the middle between two lines, with
 * offset rows shown above and below it. A fling or drag always comes to rest on a row.
 */
class WheelView extends View {

    interface OnSelectListener {
        void onSelected(int index);
    }

    private final List<String> items = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final GestureDetector detector;
    private OnSelectListener listener;

    private int offset = 3;
    private boolean loop;
    private boolean reportWhileScrolling;
    private int selectedColor = 0xFF333333;
    private int unselectedColor = 0xFF999999;
    private float itemHeight;
    /** Scroll position in pixels; row i is centred at i * itemHeight. */
    private float position;
    /**
     * Last index given to the listener, -1 before any items are set; setItems resets it to the new
     * selection without a callback, so only later changes are reported.
     */
    private int reported = -1;

    WheelView(Context context) {
        super(context);
        scroller = new OverScroller(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                // Keeps ancestors from intercepting the rest of this gesture, so a scrolling
                // parent cannot take a vertical drag away from the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, so dragging up raises position
                // and brings later rows to the middle.
                setPosition(position + distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because position grows as the content moves up; the limits
                // are the same ones setPosition enforces.
                scroller.fling(0, (int) position, 0, (int) -velocityY, 0, 0, minPosition(), maxPosition());
                postInvalidateOnAnimation();
                return true;
            }
        });
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        linePaint.setColor(new LineConfig().getColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    void setItems(List<String> list, int selected) {
        items.clear();
        items.addAll(list);
        scroller.forceFinished(true);
        // The selection is clamped before conversion: selected 7 on a 5-item list gives min(7, 4)
        // = 4, so the wheel starts at 4 * itemHeight. An empty list clamps to 0.
        position = Math.max(0, Math.min(selected, items.size() - 1)) * itemHeight;
        reported = getSelectedIndex();
        invalidate();
    }

    int getSelectedIndex() {
        if (items.isEmpty()) return -1;
        // Rounds to the nearest row, then wraps it into 0..size-1 even for negative rows, which a
        // looping wheel reaches: position -1.2 rows rounds to -1, and on 5 items ((-1 % 5) + 5) %
        // 5 = 4.
        int row = Math.round(position / itemHeight);
        return ((row % items.size()) + items.size()) % items.size();
    }

    void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    void setTextSize(int sp) {
        // With no items getSelectedIndex would give -1, so 0 is used instead. Otherwise the
        // current row is kept: position is rebuilt from the row index using the new itemHeight,
        // which is 2.4 times the text size in pixels.
        int index = items.isEmpty() ? 0 : getSelectedIndex();
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        itemHeight = textPaint.getTextSize() * 2.4f;
        position = index * itemHeight;
        requestLayout();
    }

    void setTextColors(int selected, int unselected) {
        selectedColor = selected;
        unselectedColor = unselected;
        invalidate();
    }

    void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    void setOffset(int offset) {
        // At least one row is always shown above and below the middle.
        this.offset = Math.max(1, offset);
        requestLayout();
    }

    /** Lets the rows wrap around, so the first row follows the last. */
    void setLoop(boolean loop) {
        this.loop = loop;
    }

    /** When set, each row that reaches the middle is reported at once, not only the one it stops on. */
    void setReportWhileScrolling(boolean report) {
        this.reportWhileScrolling = report;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 2 * offset + 1 rows; with the default offset of 3 that is 7 rows, and the
        // middle one is the selection.
        int height = (int) (itemHeight * (offset * 2 + 1));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float lineTop = centerY - itemHeight / 2;
        float lineBottom = centerY + itemHeight / 2;
        canvas.drawLine(0, lineTop, getWidth(), lineTop, linePaint);
        canvas.drawLine(0, lineBottom, getWidth(), lineBottom, linePaint);
        if (items.isEmpty()) return;
        // One extra row past each edge is drawn so partly visible rows fill the ends: at position
        // 2.5 rows with offset 3, rows -2 through 7 are drawn.
        int first = (int) Math.floor(position / itemHeight) - offset - 1;
        int last = (int) Math.ceil(position / itemHeight) + offset + 1;
        // Half of descent plus ascent is negative, so subtracting it moves the baseline down and
        // centres the glyphs on y.
        float baseline = (textPaint.descent() + textPaint.ascent()) / 2;
        for (int row = first; row <= last; row++) {
            int index = row;
            if (loop) {
                index = ((row % items.size()) + items.size()) % items.size();
            } else if (row < 0 || row >= items.size()) {
                continue;
            }
            // The row's centre on screen; it lands on centerY exactly when position equals row *
            // itemHeight.
            float y = centerY + row * itemHeight - position;
            // Only the row within half a row of the centre, which lies between the two lines, gets
            // the selected colour.
            textPaint.setColor(Math.abs(y - centerY) < itemHeight / 2 ? selectedColor : unselectedColor);
            canvas.drawText(items.get(index), getWidth() / 2f, y - baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        int action = event.getActionMasked();
        // A lift during a running fling does not settle here; computeScroll settles once that
        // fling finishes.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Scroller values go through setPosition, so flings and snaps get the same clamping
            // and live reporting as drags.
            setPosition(scroller.getCurrY());
            if (scroller.isFinished()) {
                settle();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    private void settle() {
        // Nearest row: at 2.6 rows the target is row 3. A gap of one pixel or more is animated
        // with startScroll, and its end returns here through computeScroll to take the else
        // branch.
        float target = Math.round(position / itemHeight) * itemHeight;
        if (Math.abs(target - position) >= 1) {
            scroller.startScroll(0, (int) position, 0, (int) (target - position));
            postInvalidateOnAnimation();
        } else {
            // A looping wheel is brought back into its first lap, so the position stays small.
            position = loop ? getSelectedIndex() * itemHeight : target;
            invalidate();
            report();
        }
    }

    private void setPosition(float value) {
        // A non-looping wheel stays between the first and last row centres; a looping one has
        // limits wide enough never to matter in practice.
        position = Math.max(minPosition(), Math.min(maxPosition(), value));
        invalidate();
        if (reportWhileScrolling) report();
    }

    private void report() {
        int index = getSelectedIndex();
        // Repeats are dropped, so the listener hears each new index once, however many frames pass
        // over that row.
        if (index != reported) {
            reported = index;
            if (listener != null) listener.onSelected(index);
        }
    }

    private int minPosition() {
        // A looping wheel gets half the int range on either side, and settle pulls it back into
        // the first lap after each stop.
        return loop ? Integer.MIN_VALUE / 2 : 0;
    }

    private int maxPosition() {
        // For a non-looping wheel this is the last row's centre, or 0 when there are no items.
        return loop ? Integer.MAX_VALUE / 2 : (int) (Math.max(0, items.size() - 1) * itemHeight);
    }
}
