package app.watchface;

/**
 * One of the watch's eight alarm slots (id 0 to 7): on or off, the time, and the weekdays it
 * repeats on as bits (127 every day, 31 weekdays; 128 rings once).
 */
public final class AlarmData {
    public final boolean enabled;
    public final int id;
    public final int hour;
    public final int minute;
    public final int repeat;
    /** The repeat value under the name GattCallbackHandler reads (128: once, not sent again at connect). */
    public final int status;

    public AlarmData(boolean enabled, int id, int hour, int minute, int repeat) {
        this.enabled = enabled;
        this.id = id;
        this.hour = hour;
        this.minute = minute;
        this.repeat = repeat;
        this.status = repeat;
    }
}
