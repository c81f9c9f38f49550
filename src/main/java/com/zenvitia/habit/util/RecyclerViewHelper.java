package com.zenvitia.habit.util;

import android.support.v7.widget.RecyclerView;

public class RecyclerViewHelper {

    /**
     * For a RecyclerView nested in a scrolling parent: it no longer takes focus (which would make
     * the parent jump to it after loading) and leaves the vertical scrolling to the parent.
     */
    public static void cancleFocus(RecyclerView recyclerView) {
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setNestedScrollingEnabled(false);
    }
}
