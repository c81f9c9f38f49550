/*
 * Turns possibly null or malformed server strings into empty strings, zero numbers or two-decimal
 * prices.
 */
package com.zenvitia.habit.util;

import java.util.Locale;

/**
 * Null-safe conversions for the string fields of the server beans.
 */
public class StrUtil {

    public static String nullToStr(String str) {
        return str == null ? "" : str;
    }

    public static String nullToStr(Object obj) {
        return obj == null ? "" : obj.toString();
    }

    /**
     * A missing or non-numeric value gives 0.
     */
    public static int nullToInt(String str) {
        try {
            // trim lets padded numbers parse, and catching Exception covers both a null str and a
            // NumberFormatException.
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static double nullToDouble(String str) {
        try {
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 价格保留两位小数，例如 "12.5" 得到 "12.50"
     */
    public static String formatPrice(String price) {
        return formatPrice(nullToDouble(price));
    }

    public static String formatPrice(double price) {
        // Locale.US keeps the decimal separator a dot whatever the device locale, e.g. 3.456 gives
        // "3.46".
        return String.format(Locale.US, "%.2f", price);
    }
}
