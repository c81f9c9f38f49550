/*
 * Small replacement for the IRecyclerView library (com.aspsine.irecyclerview), written for this app.
 */
package com.aspsine.irecyclerview;

/**
 * Called once when the user pulls the list down past the refresh header.
 */
public interface OnRefreshListener {
    void onRefresh();
}
