/*
 * Small replacement for the IRecyclerView library (com.aspsine.irecyclerview), written for this app.
 * A RecyclerView with pull-to-refresh, a header container and a load-more footer around the
 * adapter given to setIAdapter.
 */
package com.aspsine.irecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvitia.habit.custom.view.IRecyclerView.LoadMoreFooterView;

/**
 * setIAdapter wraps the adapter so that position 0 is the refresh header, position 1 the header
 * container (every addHeaderView view, top to bottom), then the adapter's rows, and the load-more
 * footer last. The adapter still binds with its own positions and view types. A plain setAdapter
 * is not wrapped.
 */
public class IRecyclerView extends RecyclerView {

    // View types of the wrapper's own rows; negative so they never meet an adapter's types.
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_HEADER_CONTAINER = Integer.MIN_VALUE + 1;
    private static final int TYPE_LOAD_MORE_FOOTER = Integer.MIN_VALUE + 2;

    private final FrameLayout refreshHeader;
    private final TextView refreshText;
    private final LinearLayout headerContainer;
    private final LoadMoreFooterView loadMoreFooterView;
    // Pulling the header down this far and letting go starts a refresh.
    private final int refreshHeight;

    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private int pullHeight;
    private float lastY;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;

    public IRecyclerView(Context context) {
        this(context, null);
    }

    public IRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);

        refreshText = new TextView(context);
        refreshText.setGravity(Gravity.CENTER);
        refreshHeader = new FrameLayout(context);
        refreshHeader.addView(refreshText, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, refreshHeight, Gravity.BOTTOM));
        refreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        headerContainer = new LinearLayout(context);
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        headerContainer.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        loadMoreFooterView = new LoadMoreFooterView(context);
        loadMoreFooterView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setIAdapter(Adapter adapter) {
        super.setAdapter(new WrapperAdapter(adapter));
    }

    public View getLoadMoreFooterView() {
        return loadMoreFooterView;
    }

    public LinearLayout getHeaderContainer() {
        return headerContainer;
    }

    public void addHeaderView(View header) {
        headerContainer.addView(header);
    }

    /**
     * true holds the refresh header open; false closes it once the reload has answered.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        setPullHeight(refreshing ? refreshHeight : 0);
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    private void setPullHeight(int height) {
        pullHeight = height;
        refreshText.setText(refreshing ? "正在刷新..." : height >= refreshHeight ? "松开刷新" : "下拉刷新");
        refreshHeader.getLayoutParams().height = height;
        refreshHeader.requestLayout();
    }

    /**
     * Whether the refresh header, row 0, is laid out at the top. The scroll offset can't tell,
     * because RecyclerView estimates it from row sizes and the zero-height rows upset that.
     */
    private boolean atTop() {
        View first = getChildAt(0);
        return first != null && getChildAdapterPosition(first) == 0 && first.getTop() >= getPaddingTop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Events seen here before the list takes the gesture keep the pull distance right.
        lastY = e.getY();
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float dy = e.getY() - lastY;
        lastY = e.getY();
        if (refreshEnabled && onRefreshListener != null && !refreshing) {
            int action = e.getActionMasked();
            // At the top of the list, dragging down opens the header by half the finger's travel.
            if (action == MotionEvent.ACTION_MOVE && (pullHeight > 0 || dy > 0 && atTop())) {
                setPullHeight(Math.max(0, pullHeight + (int) (dy / 2)));
                return true;
            }
            if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pullHeight > 0) {
                if (pullHeight >= refreshHeight) {
                    setRefreshing(true);
                    onRefreshListener.onRefresh();
                } else {
                    setPullHeight(0);
                }
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // The footer is the last row, so it being laid out means the list is at its end. A footer
        // that is loading, at the end, or set to cannot-load-more stops further calls.
        if (state == SCROLL_STATE_IDLE && loadMoreEnabled && onLoadMoreListener != null && !refreshing
                && loadMoreFooterView.canLoadMore() && getAdapter() instanceof WrapperAdapter
                && getChildCount() > 0
                && getChildAdapterPosition(getChildAt(getChildCount() - 1)) == getAdapter().getItemCount() - 1) {
            onLoadMoreListener.onLoadMore();
        }
    }

    private static boolean isWrapperType(int viewType) {
        return viewType == TYPE_REFRESH_HEADER || viewType == TYPE_HEADER_CONTAINER || viewType == TYPE_LOAD_MORE_FOOTER;
    }

    private class WrapperAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        WrapperAdapter(Adapter adapter) {
            inner = adapter;
            // The adapter's own notify calls are passed on, shifted past the two header rows.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + 2, count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start + 2, count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + 2, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + 2, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyItemMoved(from + 2, to + 2);
                }
            });
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 3;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position == 1) {
                return TYPE_HEADER_CONTAINER;
            }
            if (position == getItemCount() - 1) {
                return TYPE_LOAD_MORE_FOOTER;
            }
            return inner.getItemViewType(position - 2);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new ViewHolder(refreshHeader) {
                };
            }
            if (viewType == TYPE_HEADER_CONTAINER) {
                return new ViewHolder(headerContainer) {
                };
            }
            if (viewType == TYPE_LOAD_MORE_FOOTER) {
                return new ViewHolder(loadMoreFooterView) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!isWrapperType(holder.getItemViewType())) {
                inner.onBindViewHolder(holder, position - 2);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
            // In a grid the wrapper's rows span the full width; the others keep the span the
            // adapter gave them.
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) manager;
                final GridLayoutManager.SpanSizeLookup innerLookup = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return isWrapperType(getItemViewType(position)) ? grid.getSpanCount()
                                : innerLookup.getSpanSize(position - 2);
                    }
                });
            }
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (!isWrapperType(holder.getItemViewType())) {
                inner.onViewAttachedToWindow(holder);
            }
        }
    }
}
