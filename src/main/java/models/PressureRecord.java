package models;

/** A stored blood-pressure reading as the dashboard charts it: high (systolic) and low (diastolic). */
public final class PressureRecord {
    public final int year;
    public final int month;
    public final int day;
    public final int hour;
    public final int minute;
    public final int high;
    public final int low;

    public PressureRecord(int year, int month, int day, int hour, int minute, int high, int low) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.high = high;
        this.low = low;
    }
}
