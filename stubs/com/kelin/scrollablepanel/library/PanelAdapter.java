/*
 * Small replacement for the ScrollablePanel library (com.kelin.scrollablepanel.library), written
 * for this app.
 */
package com.kelin.scrollablepanel.library;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Cells of a ScrollablePanel, addressed by row and column. Row 0 and column 0 are the pinned
 * headers.
 */
public abstract class PanelAdapter {

    public abstract int getRowCount();

    public abstract int getColumnCount();

    public abstract int getItemViewType(int row, int column);

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column);
}
