/*
 * Gives a picker wheel indexed access to its items and maps an item back to its index.
 */
package com.zenvitia.habit.picker;

public interface WheelAdapter< T> {

	int getItemsCount();

	T getItem( int index);

	int indexOf(T o);
}
