package com.zenvitia.habit.scroll.tools;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.Window;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Turns vertical drags in an activity into moves of a collapsible header above a ViewPager. A
 * drag up folds an expanded header; a drag down opens a folded one unless the current page's
 * view is being dragged itself. While the header moves, the listener gets onMoveStarted, onMove
 * with each step and onMoveEnded, and the views below get ACTION_CANCEL instead of the drag.
 */
public class ViewPagerHeaderHelper {

    private OnViewPagerTouchListener mListener;
    private int mTouchSlop;
    private int mMinimumFlingVelocity;
    private int mMaximumFlingVelocity;
    private VelocityTracker mVelocityTracker;
    /**
     * The header starts expanded; the listener reports every change through setHeaderExpand.
     */
    private boolean mIsHeaderExpand = true;
    private boolean mIsBeingMove;
    private float mInitialMotionX;
    private float mInitialMotionY;
    private float mLastMotionY;

    public ViewPagerHeaderHelper(Activity activity, OnViewPagerTouchListener listener) {
        mListener = listener;
        ViewConfiguration configuration = ViewConfiguration.get(activity);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();

        // The helper sees the activity's touches first by standing in front of its window
        // callback; every other call goes on to the callback unchanged.
        final Window window = activity.getWindow();
        final Window.Callback callback = window.getCallback();
        window.setCallback((Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(),
                new Class[]{Window.Callback.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if ("dispatchTouchEvent".equals(method.getName())
                                && onTouchEvent((MotionEvent) args[0], callback)) {
                            return true;
                        }
                        try {
                            return method.invoke(callback, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                }));
    }

    /**
     * Returns true when the event moved the header and must not reach the views.
     */
    private boolean onTouchEvent(MotionEvent event, Window.Callback callback) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialMotionX = event.getX();
                mInitialMotionY = event.getY();
                mLastMotionY = mInitialMotionY;
                mIsBeingMove = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (mIsBeingMove) {
                    mListener.onMove(y, y - mLastMotionY);
                    mLastMotionY = y;
                    return true;
                }
                float dx = event.getX() - mInitialMotionX;
                float dy = y - mInitialMotionY;
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)
                        && (mIsHeaderExpand ? dy < 0 : dy > 0 && !mListener.isViewBeingDragged(event))) {
                    mIsBeingMove = true;
                    mLastMotionY = y;
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    callback.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    mListener.onMoveStarted(y);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean moved = mIsBeingMove;
                if (moved) {
                    mLastMotionY = event.getY();
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumFlingVelocity);
                    float velocityY = mVelocityTracker.getYVelocity();
                    mIsBeingMove = false;
                    mListener.onMoveEnded(Math.abs(velocityY) > mMinimumFlingVelocity, velocityY);
                }
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                return moved;
            default:
                return mIsBeingMove;
        }
    }

    /**
     * Y where the last drag started, in window pixels.
     */
    public int getInitialMotionY() {
        return (int) mInitialMotionY;
    }

    /**
     * Y the last drag has reached (or ended at), in window pixels.
     */
    public int getLastMotionY() {
        return (int) mLastMotionY;
    }

    public void setHeaderExpand(boolean isHeaderExpand) {
        mIsHeaderExpand = isHeaderExpand;
    }

    public interface OnViewPagerTouchListener {

        /**
         * @return true while the current page's own view is being dragged, so a drag down
         * scrolls it instead of opening the header
         */
        boolean isViewBeingDragged(MotionEvent event);

        void onMoveStarted(float y);

        /**
         * @param y     current y
         * @param yDx   distance moved since the last call, negative upwards
         */
        void onMove(float y, float yDx);

        /**
         * @param isFling        whether the finger left faster than a fling
         * @param flingVelocityY vertical speed in px/s, negative upwards
         */
        void onMoveEnded(boolean isFling, float flingVelocityY);
    }
}
