/*
 * Small replacement for the TimePickerDialog library (com.jzxiang.pickerview), written for this app.
 */
package com.jzxiang.pickerview.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.jzxiang.pickerview.adapters.AbstractWheelTextAdapter;
import com.jzxiang.pickerview.config.PickerConfig;

/**
 * A vertical wheel of text rows with the current row in the middle. Dragging moves the rows; on
 * release the row nearest the middle becomes the current one. It does not wrap around.
 */
public class WheelView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AbstractWheelTextAdapter adapter;
    private int visibleItems = 5;
    private int currentItem;
    // How far the rows are dragged from rest, in pixels; positive is downwards.
    private float offset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        offset = 0;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    /**
     * Index of the middle row in the adapter, 0 at first.
     */
    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Any index is kept as given, with no check against the adapter's count, unlike the library's
     * wheel, which ignores an out-of-range index when it does not wrap.
     */
    public void setCurrentItem(int index) {
        currentItem = index;
        offset = 0;
        invalidate();
    }

    private PickerConfig config() {
        return adapter == null ? new PickerConfig() : adapter.getConfig();
    }

    private float textSize() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config().mWheelTVSize,
                getResources().getDisplayMetrics());
    }

    private int itemHeight() {
        return (int) (textSize() * 2.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight() * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }
        PickerConfig config = config();
        int itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(config.mThemeColor);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);

        paint.setTextSize(textSize());
        float baseline = -(paint.descent() + paint.ascent()) / 2;
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= adapter.getItemsCount()) {
                continue;
            }
            paint.setColor(i == 0 ? config.mWheelTVSelectorColor : config.mWheelTVNormalColor);
            canvas.drawText(adapter.getText(index).toString(), getWidth() / 2f,
                    centerY + i * itemHeight + offset + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps an enclosing ScrollView from taking the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                int itemHeight = itemHeight();
                float half = itemHeight / 2f;
                while (offset > half && currentItem > 0) {
                    currentItem--;
                    offset -= itemHeight;
                }
                while (offset < -half && currentItem < adapter.getItemsCount() - 1) {
                    currentItem++;
                    offset += itemHeight;
                }
                offset = Math.max(-half, Math.min(half, offset));
                break;
            // Release only drops the drag offset: there is no fling or settling animation, which
            // the library's wheel has.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                break;
        }
        invalidate();
        return true;
    }
}
