// Stand-in for JPush's JPushLocalNotification (cn.jpush.android, not served by any Maven
// registry): the description of a local notification. JPushInterface here never shows it.
package cn.jpush.android.data;

public class JPushLocalNotification {
    private long builderId;
    private String title;
    private String content;
    private long notificationId;
    private long broadcastTime;
    private String extras;

    public void setBuilderId(long builderId) {
        this.builderId = builderId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }

    /**
     * @param broadcastTime when to show it, in epoch milliseconds
     */
    public void setBroadcastTime(long broadcastTime) {
        this.broadcastTime = broadcastTime;
    }

    /**
     * @param extras a JSON object handed back when the notification is opened
     */
    public void setExtras(String extras) {
        this.extras = extras;
    }
}
