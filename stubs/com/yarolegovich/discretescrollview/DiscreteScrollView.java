/*
 * Small replacement for the DiscreteScrollView library (com.yarolegovich.discretescrollview),
 * written for this app. A horizontal gallery that settles with one item in the centre.
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

public class DiscreteScrollView extends RecyclerView {

    private ScaleTransformer itemTransformer;
    // Items laid out beyond each edge of the view.
    private int offscreenItems;
    // How long a fling takes to settle on the next item.
    private int transitionTime = 150;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Always a horizontal LinearLayoutManager, unlike the library, whose view lays items out
        // with its own layout manager and also offers a vertical orientation.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            protected int getExtraLayoutSpace(State state) {
                return getChildCount() == 0 ? 0 : offscreenItems * getChildAt(0).getWidth();
            }
        });
        new PagerSnapHelper() {
            @Override
            protected LinearSmoothScroller createSnapScroller(final LayoutManager layoutManager) {
                return new LinearSmoothScroller(getContext()) {
                    @Override
                    protected void onTargetFound(View targetView, State state, Action action) {
                        int[] distance = calculateDistanceToFinalSnap(layoutManager, targetView);
                        action.update(distance[0], distance[1], transitionTime, new DecelerateInterpolator());
                    }
                };
            }
        }.attachToRecyclerView(this);
    }

    public void setOffscreenItems(int items) {
        offscreenItems = items;
        requestLayout();
    }

    public void setItemTransitionTimeMillis(int millis) {
        transitionTime = millis;
    }

    /**
     * Takes only this stub's ScaleTransformer, unlike the library, which accepts any item
     * transformer of its transformer interface.
     */
    public void setItemTransformer(ScaleTransformer transformer) {
        itemTransformer = transformer;
        transformItems();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        transformItems();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        transformItems();
    }

    private void transformItems() {
        if (itemTransformer == null) {
            return;
        }
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getWidth() > 0) {
                float position = ((child.getLeft() + child.getRight()) / 2f - center) / child.getWidth();
                itemTransformer.transformItem(child, Math.max(-1f, Math.min(1f, position)));
            }
        }
    }
}
