package com.zenvitia.habit.custom.view.IRecyclerView;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Load-more footer that IRecyclerView shows after the last row. Screens set its status around each
 * page request and ask canLoadMore() before requesting the next one. GONE shows nothing.
 */
public class LoadMoreFooterView extends FrameLayout {

    public enum Status {
        GONE, LOADING, ERROR, THE_END
    }

    public interface OnRetryListener {
        void onRetry(LoadMoreFooterView view);
    }

    private final TextView tvStatus;
    private Status status;
    private String endHint = "——没有更多了——";
    // Set by setCannotLoadMore and cleared by the next setStatus.
    private boolean cannotLoadMore;

    public LoadMoreFooterView(Context context) {
        super(context);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        tvStatus = new TextView(context);
        tvStatus.setGravity(Gravity.CENTER);
        tvStatus.setTextColor(Color.GRAY);
        tvStatus.setPadding(padding, padding, padding, padding);
        addView(tvStatus, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setStatus(Status.GONE);
    }

    public void setStatus(Status status) {
        this.status = status;
        cannotLoadMore = false;
        switch (status) {
            case LOADING:
                tvStatus.setText("正在加载...");
                break;
            case ERROR:
                tvStatus.setText("加载失败，点击重试");
                break;
            case THE_END:
                tvStatus.setText(endHint);
                break;
        }
        tvStatus.setVisibility(status == Status.GONE ? View.GONE : View.VISIBLE);
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Another page may be asked for while nothing is loading and the end has not been reached, or
     * after a failed page.
     */
    public boolean canLoadMore() {
        return !cannotLoadMore && (status == Status.GONE || status == Status.ERROR);
    }

    /**
     * Stops further pages until the status is set again, without changing what is shown.
     */
    public void setCannotLoadMore() {
        cannotLoadMore = true;
    }

    public void setEndHintContent(String endHint) {
        this.endHint = endHint;
        if (status == Status.THE_END) {
            tvStatus.setText(endHint);
        }
    }

    /**
     * A tap on the footer while it shows ERROR calls the listener.
     */
    public void setOnRetryListener(final OnRetryListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == Status.ERROR) {
                    listener.onRetry(LoadMoreFooterView.this);
                }
            }
        });
    }
}
