/*
 * Small replacement for the WaveSideBar library (com.gjiazhe.wavesidebar), written for this app.
 * A vertical strip of index letters; the wave animation of the original is left out.
 */
package com.gjiazhe.wavesidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows A to Z and "#" top to bottom. Touching or dragging over a letter reports it once each time
 * the finger reaches a new one.
 */
public class WaveSideBar extends View {

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    private static final String[] INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectIndexItemListener listener;
    // Letter under the finger, or -1.
    private int selected = -1;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // Text size is fixed at 12sp and attrs goes only to View, so the sidebar's own XML
        // attributes for text size and colour are ignored here, unlike the library, which reads
        // them from the layout.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (paint.getTextSize() * 2), widthMeasureSpec),
                resolveSize((int) (paint.getTextSize() * 1.5f * INDEX_ITEMS.length), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getHeight() / (float) INDEX_ITEMS.length;
        float baseline = -(paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < INDEX_ITEMS.length; i++) {
            paint.setColor(i == selected ? 0xFF333333 : 0xFF969696);
            canvas.drawText(INDEX_ITEMS[i], getWidth() / 2f, itemHeight * (i + 0.5f) + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = (int) (event.getY() / getHeight() * INDEX_ITEMS.length);
                index = Math.max(0, Math.min(INDEX_ITEMS.length - 1, index));
                if (index != selected) {
                    selected = index;
                    if (listener != null) {
                        listener.onSelectIndexItem(INDEX_ITEMS[index]);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                break;
        }
        invalidate();
        return true;
    }
}
