/*
 * An immutable heart-rate reading: the minute it was taken, from year down to minute, and the
 * rate, all set once by the constructor.
 */
package models;

/** A stored heart-rate reading as the dashboard charts it. */
public final class HeartRecord {
    public final int year;
    public final int month;
    public final int day;
    public final int hour;
    public final int minute;
    /**
     * The heart rate in beats per minute, stored as given.
     */
    public final int bpm;

    public HeartRecord(int year, int month, int day, int hour, int minute, int bpm) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.bpm = bpm;
    }
}
