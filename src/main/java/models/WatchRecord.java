package models;

/**
 * A stored battery reading of a watch: the watch id, the time and the level in percent.
 * firstKey and secondKey identify the reading's day and hour for de-duplication.
 */
public final class WatchRecord extends app.watchface.BatteryReading {
    public final String deviceId;
    public final int year;
    public final int month;
    public final int day;
    public final int hour;
    public final int minute;
    public final int level;
    public final long timestamp;

    public WatchRecord(String deviceId, int year, int month, int day, int hour, int minute, int level, long timestamp) {
        super(deviceId, year, month, day, hour, minute, level, timestamp);
        this.deviceId = deviceId;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.level = level;
        this.timestamp = timestamp;
    }

    public final int getYear() {
        return year;
    }

    /** Year and month: year * 100 + month. */
    public final int firstKey() {
        return year * 100 + month;
    }

    /** Day and hour: day * 100 + hour. */
    public final int secondKey() {
        return day * 100 + hour;
    }
}
