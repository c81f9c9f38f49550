package com.zenvitia.habit.util;

import java.nio.charset.Charset;

/**
 * Pinyin initials of Chinese text. GB2312 orders its first-level characters by pinyin, so the
 * area/position code of a character tells its initial letter.
 */
public class PinYinUtils {

    /**
     * First GB2312 area/position code of each initial, in the order of LETTERS, with the end of
     * the first level (5590) last. No character starts with i, u or v.
     */
    private static final int[] CODES = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] LETTERS = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L',
            'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};
    private static final Charset GB2312 = Charset.forName("GB2312");

    /**
     * 获取字符串的拼音首字母（大写），例如 "北京" 得到 "BJ"。字母转为大写，其他字符原样保留。
     */
    public static String getFirstSpell(String str) {
        StringBuilder sb = new StringBuilder();
        for (char c : str.toCharArray()) {
            sb.append(getFirstLetter(c));
        }
        return sb.toString();
    }

    private static char getFirstLetter(char c) {
        if (c < 128) {
            return Character.toUpperCase(c);
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length < 2) {
            return c;
        }
        // Area and position are each stored plus 0xA0, e.g. 北 is B1 B1: area 17, position 17,
        // code 1717, which lies in the B range.
        int code = ((bytes[0] & 0xff) - 0xa0) * 100 + ((bytes[1] & 0xff) - 0xa0);
        for (int i = 0; i < LETTERS.length; i++) {
            if (code >= CODES[i] && code < CODES[i + 1]) {
                return LETTERS[i];
            }
        }
        // Second-level and non-Chinese characters have no initial here.
        return c;
    }
}
