package models;

/** A phone notification as forwarded to the watch. */
public final class NotificationItem {
    public int notificationId;
    public String packageName;
    public String appName;
    public String title;
    public String body;
    public int icon;
    public long timestamp;
    public boolean dismissed;
    public boolean show;
}
