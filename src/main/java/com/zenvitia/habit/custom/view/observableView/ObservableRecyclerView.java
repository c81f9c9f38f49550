package com.zenvitia.habit.custom.view.observableView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.aspsine.irecyclerview.IRecyclerView;

/**
 * IRecyclerView that reports its scroll offset and the finger going down and up to
 * ObservableScrollViewCallbacks.
 */
public class ObservableRecyclerView extends IRecyclerView {

    private ObservableScrollViewCallbacks callbacks;
    private boolean firstScroll;
    private boolean dragging;
    // Sum of the scroll steps. RecyclerView's own offset is an estimate from row sizes, which the
    // zero-height refresh and header rows upset.
    private int scrollY;
    // scrollY when the finger went down.
    private int downScrollY;

    public ObservableRecyclerView(Context context) {
        super(context);
    }

    public ObservableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewCallbacks(ObservableScrollViewCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        scrollY += dy;
        if (callbacks != null) {
            callbacks.onScrollChanged(scrollY, firstScroll, dragging);
            firstScroll = false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (callbacks != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    firstScroll = dragging = true;
                    downScrollY = scrollY;
                    callbacks.onDownMotionEvent();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    firstScroll = dragging = false;
                    callbacks.onUpOrCancelMotionEvent(scrollY > downScrollY ? ScrollState.UP
                            : scrollY < downScrollY ? ScrollState.DOWN : ScrollState.STOP);
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
