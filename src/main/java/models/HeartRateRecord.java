package models;

/** A heart-rate measurement to store: two-digit year, month 1-12, bpm, type (2 = measured on demand) and the watch id. */
public class HeartRateRecord {
    public final int year;
    public final int month;
    public final int day;
    public final int hour;
    public final int minute;
    public final int value;
    public final int type;
    public final String deviceId;

    public HeartRateRecord(int year, int month, int day, int hour, int minute, int value, int type, String deviceId) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.value = value;
        this.type = type;
        this.deviceId = deviceId;
    }
}
