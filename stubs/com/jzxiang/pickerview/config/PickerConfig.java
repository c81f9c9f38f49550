/*
 * Small replacement for the TimePickerDialog library (com.jzxiang.pickerview), written for this app.
 */
package com.jzxiang.pickerview.config;

/**
 * How a WheelView draws its rows.
 */
public class PickerConfig {
    // Colour of the lines around the selected row.
    public int mThemeColor = 0xFFE60012;
    // Row text size in sp.
    public int mWheelTVSize = 12;
    public int mWheelTVNormalColor = 0xFF999999;
    public int mWheelTVSelectorColor = 0xFF404040;
}
