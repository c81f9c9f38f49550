package com.zenvitia.habit.RecyclerViewpage;

import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Card gallery on a horizontal RecyclerView: a scroll always settles with one card centred, the
 * cards beside it are drawn smaller, and the centred card's adapter position is kept as the
 * current item.
 */
public class CardScaleHelper {

    /**
     * Scale of a card one card-width or more away from the centre; the centred card is 1.
     */
    private static final float SIDE_SCALE = 0.85f;

    private RecyclerView mRecyclerView;
    private PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private int mCurrentItemPos;
    private boolean mCentred;

    public void attachToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = mSnapHelper.findSnapView(recyclerView.getLayoutManager());
                    if (snapView != null) {
                        mCurrentItemPos = recyclerView.getLayoutManager().getPosition(snapView);
                    }
                }
            }

            // Also called with 0, 0 after a layout that changed the items, so the first cards
            // are centred and scaled too.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!mCentred && recyclerView.getChildCount() > 0) {
                    centreCards();
                }
                scaleCards();
            }
        });
        recyclerView.scrollToPosition(mCurrentItemPos);
    }

    /**
     * Side padding of half the free width lets the first and last cards reach the centre too.
     * It is set after the current layout pass, which would not lay out again for it.
     */
    private void centreCards() {
        mCentred = true;
        final int side = (mRecyclerView.getWidth() - mRecyclerView.getChildAt(0).getWidth()) / 2;
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.setClipToPadding(false);
                mRecyclerView.setPadding(side, mRecyclerView.getPaddingTop(), side, mRecyclerView.getPaddingBottom());
                mRecyclerView.scrollToPosition(mCurrentItemPos);
            }
        });
    }

    private void scaleCards() {
        float center = mRecyclerView.getWidth() / 2f;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            if (child.getWidth() == 0) {
                continue;
            }
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            float fraction = Math.min(1f, Math.abs(childCenter - center) / child.getWidth());
            float scale = 1f - (1f - SIDE_SCALE) * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    public void setCurrentItemPos(int currentItemPos) {
        mCurrentItemPos = currentItemPos;
    }

    public int getCurrentItemPos() {
        return mCurrentItemPos;
    }
}
