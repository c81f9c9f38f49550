/*
 * URL-encodes text as UTF-8 form data, so a space becomes "+".
 */
package com.zenvitia.habit.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlUtil {

    /**
     * UTF-8 URL 编码
     */
    public static String getURLEncoderString(String str) {
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            return "";
        }
    }
}
