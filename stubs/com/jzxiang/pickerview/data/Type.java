/*
 * Small replacement for the TimePickerDialog library (com.jzxiang.pickerview), written for this app.
 */
package com.jzxiang.pickerview.data;

/**
 * Which wheels TimePickerDialog shows.
 */
public enum Type {
    YEAR_MONTH_DAY, HOURS_MINS
}
