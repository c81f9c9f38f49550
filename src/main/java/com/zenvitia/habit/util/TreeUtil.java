/*
 * Maps a day count onto a repeating cycle: values below 90 pass through, and larger ones wrap into
 * the range 21 to 89.
 */
package com.zenvitia.habit.util;

public class TreeUtil {


    /**
     * 计算树使用天数
     */
    public static int parseUsedToolsTreeDays(int oldDays) {
        int days = oldDays;
        // E.g. 100 gives (100-21)%69+21 = 31, and 90 gives 21.
        if (oldDays >= 90) {
            days = days - 21;
            days = days % 69 + 21;
        }
        LogUtils.e("showTreeStatus:" + days);
        return days;
    }

    /**
     * 计算树使用天数
     */
    public static int parseTreeDays(int oldDays) {
        return parseUsedToolsTreeDays(oldDays);
    }

}
