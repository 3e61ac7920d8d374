package app.watchface;

/**
 * One row of the sleepData table: when a sleep segment began (two-digit year), its type (1 light,
 * 2 deep, other awake), its length in minutes and the row's timestamp.
 */
public final class SleepRecord {
    public final int year;
    public final int month;
    public final int day;
    public final int hour;
    public final int minute;
    public final int type;
    public int duration;
    public final long timestamp;

    public SleepRecord(int year, int month, int day, int hour, int minute, int type, int duration, String timestamp) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.type = type;
        this.duration = duration;
        long parsed = 0L;
        if (timestamp != null) {
            try {
                parsed = Long.parseLong(timestamp.trim());
            } catch (NumberFormatException e) {
                parsed = 0L;
            }
        }
        this.timestamp = parsed;
    }
}
