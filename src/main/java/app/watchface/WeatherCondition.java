package app.watchface;

/**
 * A weather condition of the forecast API: its code, the number of its icon file, the condition
 * code sent to the watch, and its day and night texts.
 */
public final class WeatherCondition {
    public final int code;
    public final int icon;
    public final int watchCode;
    public final String dayText;
    public final String nightText;

    public WeatherCondition(int code, int icon, int watchCode, String dayText, String nightText) {
        this.code = code;
        this.icon = icon;
        this.watchCode = watchCode;
        this.dayText = dayText;
        this.nightText = nightText;
    }
}
