/*
 * Small replacement for BaseRecyclerViewAdapterHelper (com.chad.library), written for this app.
 */
package com.chad.library.adapter.base.entity;

/**
 * Item of a BaseMultiItemQuickAdapter; its type picks the row layout.
 */
public interface MultiItemEntity {
    int getItemType();
}
