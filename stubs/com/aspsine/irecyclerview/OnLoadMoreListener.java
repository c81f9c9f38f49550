/*
 * Small replacement for the IRecyclerView library (com.aspsine.irecyclerview), written for this app.
 */
package com.aspsine.irecyclerview;

/**
 * Called when the list comes to rest with its last row, the load-more footer, on screen.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
