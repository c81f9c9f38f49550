/*
 * Small replacement for the XRecyclerView library (com.jcodecraeer.xrecyclerview), written for this
 * app. A RecyclerView with pull-to-refresh, header views and a footer view around its adapter.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * setAdapter wraps the adapter: position 0 is the refresh header, position 1 holds the header
 * views, then the adapter's rows (bound with the adapter's own positions), and the footer view
 * last.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    // View types of the wrapper's own rows; negative so they never meet an adapter's types.
    private static final int TYPE_REFRESH_HEADER = -0x10001;
    private static final int TYPE_HEADERS = -0x10002;
    private static final int TYPE_FOOTER = -0x10003;

    private final FrameLayout refreshHeader;
    private final TextView refreshText;
    private final LinearLayout headers;
    private final FrameLayout footer;
    // Pulling the header down this far and letting go starts a refresh.
    private final int refreshHeight;

    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private int pullHeight;
    private float lastY;
    private LoadingListener loadingListener;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);

        refreshText = new TextView(context);
        refreshText.setGravity(Gravity.CENTER);
        refreshHeader = new FrameLayout(context);
        refreshHeader.addView(refreshText, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, refreshHeight, Gravity.BOTTOM));
        refreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        headers = new LinearLayout(context);
        headers.setOrientation(LinearLayout.VERTICAL);
        headers.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        footer = new FrameLayout(context);
        footer.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(new WrapperAdapter(adapter));
    }

    public void addHeaderView(View view) {
        headers.addView(view);
    }

    /**
     * Replaces the view shown after the last row.
     */
    public void addFootView(View view) {
        footer.removeAllViews();
        footer.addView(view);
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void refreshComplete() {
        refreshing = false;
        setPullHeight(0);
    }

    public void loadMoreComplete() {
        loadingMore = false;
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
        if (loadingListener != null && !refreshing) {
            int action = e.getActionMasked();
            // At the top of the list, dragging down opens the header by half the finger's travel.
            if (action == MotionEvent.ACTION_MOVE && (pullHeight > 0 || dy > 0 && atTop())) {
                setPullHeight(Math.max(0, pullHeight + (int) (dy / 2)));
                return true;
            }
            if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pullHeight > 0) {
                if (pullHeight >= refreshHeight) {
                    refreshing = true;
                    setPullHeight(refreshHeight);
                    loadingListener.onRefresh();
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
        // The footer is the last row, so it being laid out means the list is at its end.
        if (state == SCROLL_STATE_IDLE && loadingMoreEnabled && loadingListener != null && !refreshing
                && !loadingMore && getAdapter() instanceof WrapperAdapter && getChildCount() > 0
                && getChildAdapterPosition(getChildAt(getChildCount() - 1)) == getAdapter().getItemCount() - 1) {
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }

    private static boolean isWrapperType(int viewType) {
        return viewType == TYPE_REFRESH_HEADER || viewType == TYPE_HEADERS || viewType == TYPE_FOOTER;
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
                return TYPE_HEADERS;
            }
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return inner.getItemViewType(position - 2);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new ViewHolder(refreshHeader) {
                };
            }
            if (viewType == TYPE_HEADERS) {
                return new ViewHolder(headers) {
                };
            }
            if (viewType == TYPE_FOOTER) {
                return new ViewHolder(footer) {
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
    }
}
