// Stand-in for JPush's JPushInterface (cn.jpush.android, not served by any Maven registry). There
// is no push service here: the alias and tags the app sets are kept on the device (shared
// preferences "jpush": "alias", "tags"), every other call does nothing, and filterValidTags keeps
// the tags JPush accepts. A tapped notification reaches the app as JPush delivers it: a broadcast
// ACTION_NOTIFICATION_OPENED with the message's extras JSON in EXTRA_EXTRA.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jpush.android.data.JPushLocalNotification;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    // Letters, digits, underscore, Chinese and @!#$&*+=.| ; at most 40 bytes in UTF-8.
    private static final String TAG_PATTERN = "[\\w\\u4e00-\\u9fa5@!#$&*+=.|]+";
    private static final int TAG_MAX_BYTES = 40;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    private static SharedPreferences kept(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    public static void setAlias(Context context, int sequence, String alias) {
        kept(context).edit().putString("alias", alias).apply();
    }

    public static void deleteAlias(Context context, int sequence) {
        kept(context).edit().remove("alias").apply();
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        kept(context).edit().putStringSet("tags", new HashSet<>(tags)).apply();
    }

    public static void addTags(Context context, int sequence, Set<String> tags) {
        Set<String> kept = new HashSet<>(kept(context).getStringSet("tags", new HashSet<String>()));
        kept.addAll(tags);
        setTags(context, sequence, kept);
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        Set<String> kept = new HashSet<>(kept(context).getStringSet("tags", new HashSet<String>()));
        kept.removeAll(tags);
        setTags(context, sequence, kept);
    }

    public static void cleanTags(Context context, int sequence) {
        kept(context).edit().remove("tags").apply();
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
