package com.zenvitia.habit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.zenvitia.habit.R;

/**
 * List row that slides left to reveal its delete button (the child with id tv_delete, placed after
 * the row content). Released past half the button's width it snaps open and reports
 * onMenuIsOpen, otherwise it snaps shut. Every touch first reports onDownOrMove, so the listener
 * can close another row's open menu.
 */
public class SlidingButtonView extends HorizontalScrollView {

    private IonSlidingButtonListener slidingButtonListener;
    private boolean open;

    public SlidingButtonView(Context context) {
        this(context, null);
    }

    public SlidingButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        this.slidingButtonListener = listener;
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
        open = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A down on the row content never reaches onTouchEvent, so it is reported here.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && slidingButtonListener != null) {
            slidingButtonListener.onDownOrMove(this);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (slidingButtonListener != null) {
                    slidingButtonListener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Replaces the fling the scroll view has just started.
                settle();
                break;
        }
        return handled;
    }

    private void settle() {
        int menuWidth = menuWidth();
        if (menuWidth > 0 && getScrollX() >= menuWidth / 2) {
            smoothScrollTo(menuWidth, 0);
            if (!open) {
                open = true;
                if (slidingButtonListener != null) {
                    slidingButtonListener.onMenuIsOpen(this);
                }
            }
        } else {
            closeMenu();
        }
    }

    private int menuWidth() {
        View delete = findViewById(R.id.tv_delete);
        return delete == null ? 0 : delete.getWidth();
    }

    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(SlidingButtonView slidingButtonView);
    }
}
