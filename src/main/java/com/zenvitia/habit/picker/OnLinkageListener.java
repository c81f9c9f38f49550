package com.zenvitia.habit.picker;

/**
 * Result of AddressPicker. county is null when the county column is hidden.
 */
public interface OnLinkageListener {
    void onAddressPicked(Province province, City city, County county);
}
