/*
 * Small replacement for the TimePickerDialog library (com.jzxiang.pickerview), written for this app.
 */
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

/**
 * Gets the picked value, as epoch milliseconds, when the sure button is tapped.
 */
public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
