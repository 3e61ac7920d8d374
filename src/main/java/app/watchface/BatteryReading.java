package app.watchface;

/**
 * A battery level reading of a watch: the watch id, the time (two-digit year, month 1-12) and the
 * level in percent; timestamp is in epoch milliseconds.
 */
public class BatteryReading {
   public final String deviceId;
   public final int year;
   public final int month;
   public final int day;
   public final int hour;
   public final int minute;
   public final int level;
   public final long timestamp;

   public BatteryReading(String deviceId, int year, int month, int day, int hour, int minute, int level, long timestamp) {
      this.deviceId = deviceId;
      this.year = year;
      this.month = month;
      this.day = day;
      this.hour = hour;
      this.minute = minute;
      this.level = level;
      this.timestamp = timestamp;
   }

   public int getYear() {
      return this.year;
   }

   /** The time of the reading in hours since the epoch. */
   public final float getHours() {
      return (float) this.timestamp / 3600000.0F;
   }
}
