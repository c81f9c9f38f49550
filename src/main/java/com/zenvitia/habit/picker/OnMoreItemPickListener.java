package com.zenvitia.habit.picker;

/**
 * Result of a picker with up to three columns, in column order.
 */
public interface OnMoreItemPickListener<T> {
    void onItemPicked(T first, T second, T third);
}
