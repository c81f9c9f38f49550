/*
 * Small replacement for the pinnedsectionitemdecoration library (com.oushangfeng), written for this
 * app. Draws the current section's header row pinned at the top of a RecyclerView.
 */
package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Rows of the header view type start sections. The header of the section at the top of the list
 * is drawn over the list's top edge; the next section's header pushes it up as it arrives.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final int headerType;
    private RecyclerView.ViewHolder pinnedHolder;

    private PinnedHeaderItemDecoration(int headerType) {
        this.headerType = headerType;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        int headerPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        while (headerPosition >= 0 && adapter.getItemViewType(headerPosition) != headerType) {
            headerPosition--;
        }
        if (headerPosition < 0) {
            return;
        }
        if (pinnedHolder == null) {
            pinnedHolder = adapter.createViewHolder(parent, headerType);
        }
        // Bound again on every draw, so the pinned copy follows data changes.
        adapter.bindViewHolder(pinnedHolder, headerPosition);
        View header = pinnedHolder.itemView;
        ViewGroup.LayoutParams params = header.getLayoutParams();
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0,
                        params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > headerPosition && adapter.getItemViewType(position) == headerType) {
                offset = Math.min(0, child.getTop() - parent.getPaddingTop() - header.getMeasuredHeight());
                break;
            }
        }
        c.save();
        c.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
        header.draw(c);
        c.restore();
    }

    public static class Builder {
        private final int headerType;

        public Builder(int headerType) {
            this.headerType = headerType;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(headerType);
        }
    }
}
