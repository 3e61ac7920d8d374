/*
 * An immutable blood-oxygen reading: the minute it was taken, from year down to minute, and the
 * reading, all set once by the constructor.
 */
package models;

/** A stored blood-oxygen reading as the dashboard charts it. */
public final class OxygenRecord {
    public final int year;
    public final int month;
    public final int day;
    public final int hour;
    public final int minute;
    /**
     * The oxygen reading, stored as given.
     */
    public final int value;

    public OxygenRecord(int year, int month, int day, int hour, int minute, int value) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.value = value;
    }
}
