package app.watchface;

/**
 * One stored health measurement (heart rate, blood pressure, oxygen, temperature ...): when it
 * was taken (two-digit year), the value as shown, and its type (1 to 4 pick the row icon).
 */
public final class HealthRecord {
    public final int year;
    public final int month;
    public final int day;
    public final int hour;
    public final int minute;
    public final String value;
    public final int type;

    public HealthRecord(int year, int month, int day, int hour, int minute, String value, int type) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.value = value;
        this.type = type;
    }
}
