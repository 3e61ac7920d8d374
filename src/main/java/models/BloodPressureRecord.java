package models;

/** A blood-pressure measurement to store: two-digit year, month 1-12, systolic and diastolic mmHg, type (2 = measured on demand) and the watch id. */
public final class BloodPressureRecord {
    public final int year;
    public final int month;
    public final int day;
    public final int hour;
    public final int minute;
    public final int systolic;
    public final int diastolic;
    public final int type;
    public final String deviceId;

    public BloodPressureRecord(int year, int month, int day, int hour, int minute, int systolic, int diastolic, int type, String deviceId) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.systolic = systolic;
        this.diastolic = diastolic;
        this.type = type;
        this.deviceId = deviceId;
    }
}
