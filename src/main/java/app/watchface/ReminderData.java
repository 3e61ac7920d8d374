package app.watchface;

/**
 * A daily reminder: the time it fires, whether it is on, the icon the watch shows with it and its
 * text. Stored in the reminderData table (_id, hour, minute, type, state, text).
 */
public final class ReminderData {
    public final int id;
    public final int hour;
    public final int minute;
    /** Id of the watch icon (the table's type column). */
    public final int icon;
    public final boolean enabled;
    public final String text;

    public ReminderData(int id, int hour, int minute, int icon, boolean enabled, String text) {
        this.id = id;
        this.hour = hour;
        this.minute = minute;
        this.icon = icon;
        this.enabled = enabled;
        this.text = text;
    }
}
