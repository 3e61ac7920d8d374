package app.watchface;

/**
 * Steps and calories of one hour (or one day, week or month when grouped). Year is two digits
 * (24 for 2024), month 1-12.
 */
public final class DailyStats {
    public int year;
    public int month;
    public int day;
    public int hour;
    public String dayText;
    public int steps;
    public int calories;

    public DailyStats() {
        this(0, 0, 0, 0, "", 0, 0);
    }

    public DailyStats(int year, int month, int day, int hour, String dayText, int steps, int calories) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.dayText = dayText;
        this.steps = steps;
        this.calories = calories;
    }

    /** Text of the entry, for logs. */
    public final String refresh() {
        return toString();
    }

    @Override
    public String toString() {
        return "DailyStats(year=" + year + ", month=" + month + ", day=" + day + ", hour=" + hour
                + ", dayText=" + dayText + ", steps=" + steps + ", calories=" + calories + ")";
    }
}
