package com.zenvitia.habit.scroll.tools;

import android.view.MotionEvent;

/**
 * Lets a holder ask whether a fragment's view is being dragged.
 */
public interface ScrollableListener {
    /**
     * @param r MotionEvent
     * @return true, if the view is being dragged
     */
    boolean isViewBeingDragged(MotionEvent r);
}
