// Stand-in for JPush's JPushInterface (cn.jpush.android, not served by any Maven registry). There
// is no push service here: every call does nothing, and filterValidTags keeps the tags JPush
// accepts.
package cn.jpush.android.api;

import android.content.Context;

import cn.jpush.android.data.JPushLocalNotification;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    // Letters, digits, underscore, Chinese and @!#$&*+=.| ; at most 40 bytes in UTF-8.
    private static final String TAG_PATTERN = "[\\w\\u4e00-\\u9fa5@!#$&*+=.|]+";
    private static final int TAG_MAX_BYTES = 40;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
    }

    public static void addTags(Context context, int sequence, Set<String> tags) {
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
    }

    public static void cleanTags(Context context, int sequence) {
    }

    /**
     * Returns the tags of the set that are valid JPush tags, in their order.
     */
    public static Set<String> filterValidTags(Set<String> tags) {
        Set<String> valid = new LinkedHashSet<>();
        for (String tag : tags) {
            if (tag.matches(TAG_PATTERN)
                    && tag.getBytes(StandardCharsets.UTF_8).length <= TAG_MAX_BYTES) {
                valid.add(tag);
            }
        }
        return valid;
    }

    public static void clearAllNotifications(Context context) {
    }

    public static void addLocalNotification(Context context, JPushLocalNotification notification) {
    }

    public static void removeLocalNotification(Context context, long notificationId) {
    }
}
