package com.zenvitia.habit.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Pager of the class album detail. ViewPager always builds the pages on either side of the current
 * one to fill a swipe, whatever the offscreen limit, so the pages put here start loading their
 * media only when they are shown.
 */
public class LazyViewPager extends ViewPager {

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
