/*
 * Small replacement for the TimePickerDialog library (com.jzxiang.pickerview), written for this app.
 */
package com.jzxiang.pickerview.adapters;

import android.content.Context;

import com.jzxiang.pickerview.config.PickerConfig;

/**
 * Rows of a WheelView: how many there are, the text of each, and how they are drawn.
 */
public abstract class AbstractWheelTextAdapter {

    private PickerConfig config = new PickerConfig();

    /**
     * WheelView draws the rows itself, so the context is not kept.
     */
    protected AbstractWheelTextAdapter(Context context) {
    }

    protected abstract CharSequence getItemText(int index);

    public abstract int getItemsCount();

    public void setConfig(PickerConfig config) {
        this.config = config;
    }

    // The two below are for WheelView, which lives in another package.

    public PickerConfig getConfig() {
        return config;
    }

    public CharSequence getText(int index) {
        return getItemText(index);
    }
}
