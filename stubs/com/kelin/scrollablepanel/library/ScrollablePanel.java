/*
 * Small replacement for the ScrollablePanel library (com.kelin.scrollablepanel.library), written
 * for this app. A table whose first row and first column stay in place while the rest scrolls.
 */
package com.kelin.scrollablepanel.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Row 0 scrolls only sideways and column 0 only up and down; the other cells scroll both ways, in
 * step with them. Every cell of a column takes the widest cell's width, and every cell of a row
 * the tallest cell's height, so the lines stay aligned.
 */
public class ScrollablePanel extends FrameLayout {

    public ScrollablePanel(Context context) {
        this(context, null);
    }

    public ScrollablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds every cell again from the adapter.
     */
    public void setPanelAdapter(PanelAdapter adapter) {
        removeAllViews();
        Context context = getContext();
        int rows = adapter.getRowCount();
        int columns = adapter.getColumnCount();

        LinearLayout topLine = new LinearLayout(context);
        LinearLayout headerRow = new LinearLayout(context);
        LinearLayout firstColumn = new LinearLayout(context);
        firstColumn.setOrientation(LinearLayout.VERTICAL);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);

        View[][] cells = new View[rows][columns];
        for (int row = 0; row < rows; row++) {
            LinearLayout bodyRow = new LinearLayout(context);
            if (row > 0) {
                body.addView(bodyRow);
            }
            for (int column = 0; column < columns; column++) {
                LinearLayout line = row == 0 ? (column == 0 ? topLine : headerRow) : (column == 0 ? firstColumn : bodyRow);
                RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(line, adapter.getItemViewType(row, column));
                adapter.onBindViewHolder(holder, row, column);
                cells[row][column] = holder.itemView;
                line.addView(holder.itemView);
            }
        }

        int[] widths = new int[columns];
        int[] heights = new int[rows];
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                View cell = cells[row][column];
                ViewGroup.LayoutParams params = cell.getLayoutParams();
                cell.measure(getChildMeasureSpec(unspecified, 0, params.width),
                        getChildMeasureSpec(unspecified, 0, params.height));
                widths[column] = Math.max(widths[column], cell.getMeasuredWidth());
                heights[row] = Math.max(heights[row], cell.getMeasuredHeight());
            }
        }
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                ViewGroup.LayoutParams params = cells[row][column].getLayoutParams();
                params.width = widths[column];
                params.height = heights[row];
            }
        }

        LinkedScrollView headerScroll = new LinkedScrollView(context);
        headerScroll.addView(headerRow);
        topLine.addView(headerScroll);
        LinkedScrollView bodyScroll = new LinkedScrollView(context);
        bodyScroll.addView(body);
        headerScroll.other = bodyScroll;
        bodyScroll.other = headerScroll;

        LinearLayout lower = new LinearLayout(context);
        lower.addView(firstColumn);
        lower.addView(bodyScroll);
        ScrollView verticalScroll = new ScrollView(context);
        verticalScroll.addView(lower);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(topLine);
        root.addView(verticalScroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        addView(root);
    }

    /**
     * Sideways scroller that moves its partner to the same position.
     */
    private static class LinkedScrollView extends HorizontalScrollView {
        private LinkedScrollView other;

        LinkedScrollView(Context context) {
            super(context);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            other.scrollTo(l, 0);
        }
    }
}
