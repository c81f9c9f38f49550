/*
 * The view handles touches itself and draws the grid and the stroke on its own canvas, without
 * child views. A touch down clears the previous stroke, moves add each point the finger comes
 * near, and lifting or cancelling ends the stroke; every event redraws. The stroke list, the wrong
 * flag and the count of tries left are shared by touch handling, the answer check and drawing.
 */
package com.zenvitia.habit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.zenvitia.habit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Gesture password pad: a 3 x 3 grid of points numbered 1 to 9, row by row. A finger stroke links
 * the points it passes through. When the finger lifts, the stroke is first checked against the
 * answer, if one is set (onGestureEvent, and onUnmatchedExceedBoundary after five misses in a row),
 * and then reported as drawn (onChoose).
 */
public class GestureLockViewGroup extends RelativeLayout {

    private static final int COUNT = 3;
    private static final int TRY_TIMES = 5;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int normalColor = 0xFFCCCCCC;
    private final int chooseColor;
    private final int wrongColor = 0xFFFF5A5A;
    private final List<Integer> choose = new ArrayList<>();
    private final List<Integer> answer = new ArrayList<>();
    /**
     * Tries left before onUnmatchedExceedBoundary; it counts down on each miss and goes back to
     * five on a match, on reaching zero, or when a new answer is set.
     */
    private int tryTimes = TRY_TIMES;
    private float fingerX;
    private float fingerY;
    private boolean drawing;
    /**
     * Set when the last checked stroke missed; it colours that stroke until the next touch down.
     */
    private boolean wrong;
    private OnGestureLockViewListener onGestureLockViewListener;

    public GestureLockViewGroup(Context context) {
        this(context, null);
    }

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default, so drawing has to be enabled for the grid to show.
        setWillNotDraw(false);
        chooseColor = getResources().getColor(R.color.appColor);
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        circlePaint.setStrokeWidth(stroke);
        linePaint.setStrokeWidth(stroke * 2);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnGestureLockViewListener(OnGestureLockViewListener listener) {
        this.onGestureLockViewListener = listener;
    }

    /** Sets the point sequence later strokes are checked against, and restarts the miss count. */
    public void setAnswer(List<Integer> answer) {
        this.answer.clear();
        // The points are copied into this view's own list, so later changes to the caller's list
        // do not alter the answer.
        this.answer.addAll(answer);
        tryTimes = TRY_TIMES;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the gesture over in the middle of a stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                choose.clear();
                wrong = false;
                drawing = true;
                // The down point itself can already select a point.
                hit();
                break;
            case MotionEvent.ACTION_MOVE:
                hit();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // drawing is cleared before finish(), so the redraw leaves out the trailing line
                // to the finger.
                drawing = false;
                finish();
                break;
        }
        invalidate();
        return true;
    }

    private void hit() {
        float cell = cellSize();
        for (int id = 1; id <= COUNT * COUNT; id++) {
            // A point joins the stroke only once; passing over it again adds nothing.
            if (choose.contains(id)) continue;
            float dx = fingerX - centerX(id);
            float dy = fingerY - centerY(id);
            // The hit area matches the drawn ring, 0.3 of a cell in radius, e.g. a 300 px square
            // view has 100 px cells, so the finger must come within 30 px of a centre.
            if (Math.sqrt(dx * dx + dy * dy) < cell * 0.3f) {
                choose.add(id);
                if (onGestureLockViewListener != null) {
                    onGestureLockViewListener.onBlockSelected(id);
                }
            }
        }
    }

    private void finish() {
        // An empty stroke or a missing listener ends here, so the miss count is left as it was.
        if (choose.isEmpty() || onGestureLockViewListener == null) return;
        if (!answer.isEmpty()) {
            // List equality needs the same points in the same order, e.g. the answer [1, 2, 3]
            // matches neither [3, 2, 1] nor [1, 2].
            boolean matched = answer.equals(choose);
            wrong = !matched;
            onGestureLockViewListener.onGestureEvent(matched);
            if (matched) {
                tryTimes = TRY_TIMES;
            } else if (--tryTimes == 0) {
                tryTimes = TRY_TIMES;
                onGestureLockViewListener.onUnmatchedExceedBoundary();
            }
        }
        // A copy, so the listener can keep it after the next touch down clears the stroke.
        onGestureLockViewListener.onChoose(new ArrayList<>(choose));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellSize();
        // After a miss, every selected point and line takes the red colour.
        int activeColor = wrong ? wrongColor : chooseColor;
        linePaint.setColor(activeColor);
        for (int i = 1; i < choose.size(); i++) {
            canvas.drawLine(centerX(choose.get(i - 1)), centerY(choose.get(i - 1)),
                    centerX(choose.get(i)), centerY(choose.get(i)), linePaint);
        }
        if (drawing && !choose.isEmpty()) {
            int last = choose.get(choose.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), fingerX, fingerY, linePaint);
        }
        for (int id = 1; id <= COUNT * COUNT; id++) {
            boolean selected = choose.contains(id);
            circlePaint.setColor(selected ? activeColor : normalColor);
            circlePaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(centerX(id), centerY(id), cell * 0.3f, circlePaint);
            if (selected) {
                circlePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX(id), centerY(id), cell * 0.1f, circlePaint);
            }
        }
    }

    private float cellSize() {
        // The grid is a square fitted to the smaller side and centred along the longer one.
        return Math.min(getWidth(), getHeight()) / (float) COUNT;
    }

    private float centerX(int id) {
        float left = (getWidth() - cellSize() * COUNT) / 2;
        // The column is (id - 1) % 3, e.g. id 6 gives column 2, the right-hand one.
        return left + cellSize() * ((id - 1) % COUNT + 0.5f);
    }

    private float centerY(int id) {
        float top = (getHeight() - cellSize() * COUNT) / 2;
        // The row is (id - 1) / 3, e.g. id 6 gives row 1, the middle one.
        return top + cellSize() * ((id - 1) / COUNT + 0.5f);
    }

    public interface OnGestureLockViewListener {
        /** A point joined the stroke. */
        void onBlockSelected(int cId);

        /** The stroke was checked against the answer. */
        void onGestureEvent(boolean matched);

        /** Five strokes in a row missed the answer. */
        void onUnmatchedExceedBoundary();

        /** The finger lifted; pw lists the points of the stroke in order. */
        void onChoose(List<Integer> pw);
    }
}
