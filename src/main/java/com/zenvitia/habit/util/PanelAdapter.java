/*
 * Abstract data source for a grid of rows and columns. Subclasses give the counts and create and
 * bind RecyclerView holders for each cell, and the view type defaults to 0.
 */
package com.zenvitia.habit.util;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class PanelAdapter {
    public abstract int getRowCount();

    public abstract int getColumnCount();

    public int getItemViewType(int row, int column) {
        return 0;
    }


    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column);
}
