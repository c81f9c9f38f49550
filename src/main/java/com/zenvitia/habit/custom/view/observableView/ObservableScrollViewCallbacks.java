package com.zenvitia.habit.custom.view.observableView;

/**
 * Scroll and touch reports from ObservableRecyclerView.
 */
public interface ObservableScrollViewCallbacks {

    /**
     * @param scrollY     vertical scroll offset of the list in pixels
     * @param firstScroll true for the first report after the finger went down
     * @param dragging    true while the finger is on the list
     */
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    void onDownMotionEvent();

    void onUpOrCancelMotionEvent(ScrollState scrollState);
}
