/*
 * Turns finger drags at the content's edges into refresh and load-more requests. onFinishInflate
 * rebuilds the view tree as a vertical column; setHeader1, setPullLoadEnable, setMore and the stop
 * methods rely on the views built there. onInterceptTouchEvent takes over a drag once it passes
 * the touch slop in a direction a pull is allowed. onTouchEvent turns finger movement, at half
 * rate, into either the refresh header's height or the pullUp counter, and release decides on lift
 * what to trigger. The refreshing, loadingMore, more and pullLoadEnable flags are shared between
 * the pull checks, release and the public setters. No pull starts until a listener is set.
 */
package com.zenvitia.habit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * ScrollView with pull-to-refresh and pull-up load-more. The child given in the layout is placed
 * in a column between a refresh header and a load-more footer; setHeader1 puts a view above it.
 * Pulled down far enough at the top and released, it calls onRefresh and keeps the header shown
 * until stopRefresh(). When load-more is enabled and there is more data, pulled up far enough at
 * the bottom and released, it calls onLoadMore and shows "loading" until stopLoadMore().
 */
public class XScrollView extends ScrollView {

    /**
     * Content moves at half the finger's speed: a 120 px drag grows the header by 60 px.
     */
    private static final float PULL_RATIO = 0.5f;

    /**
     * threshold (60dp) is the header height and pull-up distance needed to trigger on release. It
     * is also the height the header holds while refreshing and the fixed footer height.
     */
    private final int threshold;
    private final int touchSlop;
    private LinearLayout column;
    private TextView refreshView;
    private TextView loadMoreView;
    private IXScrollViewListener xScrollViewListener;
    private boolean pullLoadEnable;
    private boolean more = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private float lastY;
    /**
     * pullUp counts scaled upward pull distance only; unlike the header, the footer does not
     * change size.
     */
    private float pullUp;

    public XScrollView(Context context) {
        this(context, null);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setFillViewport(true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first inflated child is moved into the column.
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null) {
            removeView(content);
        }
        column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        refreshView = hintView("下拉刷新");
        // The header starts at height 0, so it is hidden; its current height is the pull-down
        // state.
        column.addView(refreshView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        if (content != null) {
            column.addView(content);
        }
        loadMoreView = hintView("上拉加载更多");
        loadMoreView.setVisibility(GONE);
        // The footer stays GONE until setPullLoadEnable(true).
        column.addView(loadMoreView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, threshold));
        addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setXScrollViewListener(IXScrollViewListener listener) {
        this.xScrollViewListener = listener;
    }

    /** Adds a view above the content, below the refresh header. */
    public void setHeader1(View view, ViewGroup.LayoutParams params) {
        // Index 1 is directly under the refresh header, so a later call places its view above
        // earlier ones.
        column.addView(view, 1, params);
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        loadMoreView.setVisibility(enable ? VISIBLE : GONE);
        showLoadMoreHint();
    }

    /** Whether more data can be loaded; without it pulling up does nothing. */
    public void setMore(boolean more) {
        this.more = more;
        showLoadMoreHint();
    }

    public boolean isMore() {
        return more;
    }

    public void stopRefresh() {
        refreshing = false;
        setRefreshHeight(0);
        refreshView.setText("下拉刷新");
    }

    public void stopLoadMore() {
        loadingMore = false;
        showLoadMoreHint();
    }

    /** Ends loading; noMore true means the end is reached, so isMore() turns false. */
    public void stopLoadMore(boolean noMore) {
        more = !noMore;
        stopLoadMore();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                pullUp = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Content that fits the view is never scrolled, so the pulls are caught here.
                if (Math.abs(dy) > touchSlop && (canPullDown(dy) || canPullUp(dy))) {
                    // lastY restarts here, so onTouchEvent's first delta is measured from the
                    // point of takeover rather than from the down point.
                    lastY = ev.getY();
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Here dy is the step since the previous event, not the total drag as in
                // onInterceptTouchEvent.
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                int height = refreshView.getLayoutParams().height;
                // While the header is open and not refreshing, any move, upward too, resizes it,
                // so pushing back shrinks it. Opening it requires canPullDown.
                if ((height > 0 && !refreshing) || canPullDown(dy)) {
                    // A 40 px header dragged down 20 px becomes 50 px; dragging up clamps it at 0.
                    int newHeight = (int) Math.max(0, height + dy * PULL_RATIO);
                    setRefreshHeight(newHeight);
                    refreshView.setText(newHeight >= threshold ? "松开刷新" : "下拉刷新");
                    return true;
                }
                if (pullUp > 0 || canPullUp(dy)) {
                    // dy is negative when moving up, so a 40 px upward step adds 20 to pullUp;
                    // moving down reduces it to no less than 0.
                    pullUp = Math.max(0, pullUp - dy * PULL_RATIO);
                    loadMoreView.setText(pullUp >= threshold ? "松开加载更多" : "上拉加载更多");
                    // Consuming the move keeps the ScrollView itself from scrolling during a pull.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void release() {
        // While refreshing, the header stays at threshold height and a release leaves it alone.
        if (!refreshing && refreshView.getLayoutParams().height > 0) {
            if (refreshView.getLayoutParams().height >= threshold) {
                refreshing = true;
                setRefreshHeight(threshold);
                refreshView.setText("正在刷新...");
                // The header only starts to open through canPullDown, which requires a listener.
                xScrollViewListener.onRefresh();
            } else {
                setRefreshHeight(0);
            }
        }
        // pullUp only grows through canPullUp, which also requires a listener.
        if (pullUp >= threshold) {
            loadingMore = true;
            loadMoreView.setText("正在加载...");
            xScrollViewListener.onLoadMore();
        } else {
            showLoadMoreHint();
        }
        // Each release clears the pull-up distance, so every gesture starts from zero.
        pullUp = 0;
    }

    private boolean canPullDown(float dy) {
        return dy > 0 && getScrollY() == 0 && !refreshing && xScrollViewListener != null;
    }

    private boolean canPullUp(float dy) {
        // canScrollVertically(1) is false at the bottom and when the content fits, so either case
        // allows a pull-up.
        return dy < 0 && pullLoadEnable && more && !loadingMore && !canScrollVertically(1)
                && xScrollViewListener != null;
    }

    private void setRefreshHeight(int height) {
        ViewGroup.LayoutParams params = refreshView.getLayoutParams();
        params.height = height;
        refreshView.setLayoutParams(params);
    }

    private void showLoadMoreHint() {
        // During a load the loading text stays, so setMore and setPullLoadEnable do not overwrite
        // it until stopLoadMore.
        if (!loadingMore) {
            loadMoreView.setText(more ? "上拉加载更多" : "没有更多了");
        }
    }

    private TextView hintView(String text) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(0xFF999999);
        return view;
    }

    public interface IXScrollViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
