/*
 * Both helpers return "" for null or empty input. Otherwise one URL-encodes through UrlUtil and
 * the other returns the text unchanged.
 */
package com.zenvitia.habit.util;

import android.text.TextUtils;

public class TextUtil {

    /**
     * 对文本进行编码
     */
    public static String URLencode(String text){
        return TextUtils.isEmpty(text) ? "" : UrlUtil.getURLEncoderString(text);
    }

    /**
     * 原样返回文本，为空时返回空串
     */
    public static String URLdncode(String text){
        return TextUtils.isEmpty(text) ? "" : text;
    }

}
