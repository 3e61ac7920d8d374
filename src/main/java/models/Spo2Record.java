package models;

/** A blood-oxygen measurement to store: two-digit year, month 1-12, percent, type (2 = measured on demand) and the watch id. */
public final class Spo2Record extends HeartRateRecord {

    public Spo2Record(int year, int month, int day, int hour, int minute, int value, int type, String deviceId) {
        super(year, month, day, hour, minute, value, type, deviceId);
    }
}
