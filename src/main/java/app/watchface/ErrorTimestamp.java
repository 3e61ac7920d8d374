/*
 * Records an error code with the date and time it happened. The constructor turns those parts once
 * into epoch seconds in the default time zone. The string constructors parse their text with
 * Integer.parseInt and pass the numbers on to the int constructor, so malformed text throws
 * NumberFormatException before any field is set.
 */
package app.watchface;

import java.util.Calendar;
import java.util.Locale;

import app.devices.WatchUtilsKt;

public final class ErrorTimestamp {
   public final int year;
   public final int month;
   public final int day;
   public final int hour;
   public final int minute;
   public final int second;
   public final int code;
   public final long timestamp;

   public ErrorTimestamp(int year, int month, int day, int hour, int minute, int second, int code) {
      this.year = year;
      this.month = month;
      this.day = day;
      this.hour = hour;
      this.minute = minute;
      this.second = second;
      this.code = code;
      Calendar calendar = Calendar.getInstance(Locale.getDefault());
      // Fields 1, 2, 5, 11, 12 and 13 are Calendar's YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY,
      // MINUTE and SECOND. The stored year is an offset from 2000. The stored month runs from 1 to
      // 12, so month 1 becomes Calendar index 0.
      calendar.set(1, year + 2000);
      calendar.set(2, month - 1);
      calendar.set(5, day);
      calendar.set(11, hour);
      calendar.set(12, minute);
      calendar.set(13, second);
      // Milliseconds are not set and keep their value from the current time. Dividing by 1000
      // drops them and leaves whole seconds.
      this.timestamp = calendar.getTimeInMillis() / (long)1000;
   }

   /** The same from the text of database columns, as a cursor's getString gives them. */
   public ErrorTimestamp(String year, String month, String day, String hour, String minute, String second, String code) {
      this(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day), Integer.parseInt(hour), Integer.parseInt(minute),
            Integer.parseInt(second), Integer.parseInt(code));
   }

   public ErrorTimestamp(String year, String month, String day, int hour, int minute, int second, int code) {
      this(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day), hour, minute, second, code);
   }

   @Override
   public final String toString() {
      int hour = this.hour;
      int minute = this.minute;
      int second = this.second;
      int day = this.day;
      int month = this.month;
      int year = this.year;
      int code = this.code;
      StringBuilder builder = new StringBuilder();
      builder.append("Error: ");
      // Numbers are not zero-padded, so hour 9, minute 5 and second 3 print as "9:5:3".
      builder.append(hour);
      builder.append(":");
      builder.append(minute);
      builder.append(":");
      builder.append(second);
      builder.append(" ");
      builder.append(day);
      builder.append("/");
      builder.append(month);
      builder.append("/");
      builder.append(year);
      builder.append(" -> ");
      builder.append(code);
      builder.append("\t");
      builder.append(WatchUtilsKt.describeEvent(code));
      return builder.toString();
   }
}
