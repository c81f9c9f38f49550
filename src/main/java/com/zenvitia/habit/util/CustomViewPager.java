/*
 * Wraps ViewPager touch handling behind one flag, so that paging by drag can be switched off
 * without touching programmatic page changes.
 */
package com.zenvitia.habit.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be locked with setPagingEnabled(false); setCurrentItem still works.
 */
public class CustomViewPager extends ViewPager {

    private boolean pagingEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When paging is disabled, super is never called, so the pager neither steals touches from
        // its children nor starts tracking a drag.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while disabled leaves the touch unconsumed, so the pager does not
        // scroll.
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
